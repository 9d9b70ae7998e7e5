package com.zenterex.sdk.consumers

/**
 * Flags for reorderStreams: keep the previous limited order (add), and pass screenChanged on to
 * changeVids.
 */
data class ReorderStreamsOptions(
    val add: Boolean = false,
    val screenChanged: Boolean = false,
    val parameters: ReorderStreamsParameters,
)
