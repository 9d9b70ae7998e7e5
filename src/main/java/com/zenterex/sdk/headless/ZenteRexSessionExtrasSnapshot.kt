package com.zenterex.sdk.headless

/**
 * Chat, waiting room, requests and media devices; the two maps go from id to name.
 */
data class ZenteRexSessionExtrasSnapshot(
    val chatMessageCount: Int,
    val waitingRoomParticipants: Map<String, String>,
    val requestParticipants: Map<String, String>,
    val devices: List<ZenteRexDeviceSnapshot>,
)
