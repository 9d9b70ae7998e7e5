package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * How the screen is split between the main screen and the cards, in percent, as
 * [main, others]; see [mainScreenPercent].
 */
suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>> = runCatching {
    val main = mainScreenPercent(
        options.n,
        options.eventType,
        options.shareScreenStarted || options.shared,
    )
    listOf(main, 100 - main)
}

/**
 * Main screen share of the screen, in percent, for [n] cards beside it. A chat room, and a
 * conference without a screen share, have no main screen (0): the cards are the whole screen. A
 * broadcast shows only its main screen (100). Otherwise (a webinar's host, or any screen share)
 * the main screen takes 100 alone, 84 beside up to 3 cards, 75 beside up to 8, else 67.
 */
internal fun mainScreenPercent(n: Int, eventType: EventType, share: Boolean): Int = when {
    eventType == EventType.CHAT -> 0
    eventType == EventType.BROADCAST -> 100
    !share && (eventType == EventType.CONFERENCE || eventType == EventType.NONE) -> 0
    n <= 0 -> 100
    n <= 3 -> 84
    n <= 8 -> 75
    else -> 67
}

/** Whether the layout has a main screen at all (see [mainScreenPercent]). */
internal fun hasMainScreen(eventType: EventType, share: Boolean): Boolean =
    mainScreenPercent(1, eventType, share) > 0
