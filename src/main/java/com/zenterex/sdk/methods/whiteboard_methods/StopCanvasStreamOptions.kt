package com.zenterex.sdk.methods.whiteboard_methods

/**
 * Options for stopping canvas stream.
 */
data class StopCanvasStreamOptions(
    val parameters: StopCanvasStreamParameters
)
