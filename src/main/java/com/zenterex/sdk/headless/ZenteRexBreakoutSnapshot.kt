package com.zenterex.sdk.headless

/**
 * Breakout state; [rooms] holds the participant names of each room.
 */
data class ZenteRexBreakoutSnapshot(
    val started: Boolean,
    val ended: Boolean,
    val rooms: List<List<String>>,
)
