package com.zenterex.sdk.methods.whiteboard_methods

/**
 * Options for capturing canvas stream.
 */
data class CaptureCanvasStreamOptions(
    val parameters: CaptureCanvasStreamParameters,
    val start: Boolean = true
)
