/*
 * Whiteboard start and end flags, plus a map from user to a boolean.
 */
package com.zenterex.sdk.headless

data class ZenteRexWhiteboardSnapshot(
    val started: Boolean,
    val ended: Boolean,
    val users: Map<String, Boolean>,
)
