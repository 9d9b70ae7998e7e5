/*
 * Extra session data: the chat message count, waiting-room and request maps, and device snapshots.
 */
package com.zenterex.sdk.headless

data class ZenteRexSessionExtrasSnapshot(
    val chatMessageCount: Int,
    val waitingRoomParticipants: Map<String, String>,
    val requestParticipants: Map<String, String>,
    val devices: List<ZenteRexDeviceSnapshot>,
)
