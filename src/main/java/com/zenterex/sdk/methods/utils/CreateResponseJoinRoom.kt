package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.ResponseJoinRoom

/**
 * Parse a local join-room response into [ResponseJoinRoom].
 *
 * @param options Options holding the local room response.
 * @return [ResponseJoinRoom] mapped typed response.
 */
suspend fun createResponseJoinRoom(options: CreateResponseJoinRoomOptions): ResponseJoinRoom {
    // Fields not present in a local room response are filled with fixed defaults: false flags and
    // a single "none" entry. Only rtpCapabilities, ban status and the room parameters carry over.
    val response = options.localRoom
    // Success is derived from rtpCapabilities being non-null. A ban reason is set only when
    // isBanned is exactly true, so a null isBanned yields no reason.
    return ResponseJoinRoom(
        response.rtpCapabilities,
        response.rtpCapabilities != null,
        listOf("none"),
        response.eventRoomParams,
        response.recordingParams,
        response.secureCode,
        false,
        response.isHost,
        false,
        false,
        false,
        false,
        if (response.isBanned == true) "User is banned from the room." else null,
        response.isBanned,
        false,
        response.hostNotJoined
    )
}
