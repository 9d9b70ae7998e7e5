package com.zenterex.sdk.consumers

/**
 * Options for [reorderStreams].
 *
 * @property add Whether streams were added (true) or the order is rebuilt from scratch (false).
 * @property screenChanged Whether the screen layout changed, which forces the grid to be redrawn.
 */
data class ReorderStreamsOptions(
    val add: Boolean = false,
    val screenChanged: Boolean = false,
    val parameters: ReorderStreamsParameters,
)
