package com.zenterex.sdk.background

/**
 * Plain carrier of one output frame; imageData is untyped and may be null.
 */
data class ProcessedFrame(
    val width: Int,
    val height: Int,
    val timestamp: Long,
    val imageData: Any?
)
