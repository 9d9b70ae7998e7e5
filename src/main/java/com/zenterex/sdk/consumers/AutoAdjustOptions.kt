package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * Options for [autoAdjust].
 *
 * @property n Number of participants (cards) to show besides the main screen.
 * @property eventType Kind of room.
 * @property shareScreenStarted Whether a screen share is running.
 * @property shared Whether the screen is being shared.
 */
data class AutoAdjustOptions(
    val n: Int,
    val eventType: EventType,
    val shareScreenStarted: Boolean = false,
    val shared: Boolean = false,
)
