package com.zenterex.sdk.consumers

/**
 * Options for [changeVids].
 *
 * @property screenChanged Whether the screen layout changed, which forces the grid to be redrawn.
 * @property parameters The state to lay out; null when the receiving
 * [ReorderStreamsParameters.changeVids] supplies its own.
 */
data class ChangeVidsOptions(
    val screenChanged: Boolean = false,
    val parameters: ChangeVidsParameters? = null,
)
