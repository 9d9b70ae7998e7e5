package com.zenterex.sdk.headless

/**
 * Whiteboard state; [users] maps each configured user's name to whether they may draw.
 */
data class ZenteRexWhiteboardSnapshot(
    val started: Boolean,
    val ended: Boolean,
    val users: Map<String, Boolean>,
)
