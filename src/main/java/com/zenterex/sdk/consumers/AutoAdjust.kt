/*
 * Turns event type, share state and a count into a main and secondary screen split, returned as
 * [main, 100 - main] so the two always sum to 100.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>> = runCatching {
    val main = mainScreenPercent(
        options.n,
        options.eventType,
        options.shareScreenStarted || options.shared,
    )
    listOf(main, 100 - main)
}

/**
 * Branches are tried in order, so CHAT gives 0 even while sharing; CONFERENCE with sharing and n =
 * 5 falls through to n <= 8 and gives 75.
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

internal fun hasMainScreen(eventType: EventType, share: Boolean): Boolean =
    mainScreenPercent(1, eventType, share) > 0
