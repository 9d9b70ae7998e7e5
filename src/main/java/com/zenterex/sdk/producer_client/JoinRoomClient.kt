/*
 * Joins a room over the socket and turns the server's acknowledgement into a ResponseJoinRoom. The
 * request goes to joinConRoom when consuming and to joinRoom otherwise. The answer map is parsed
 * field by field, and missing keys are tolerated.
 */
package com.zenterex.sdk.producer_client

import com.zenterex.sdk.consumers.requestAck
import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.util.toLooseBoolean
import com.zenterex.sdk.webrtc.RtpCapabilities

suspend fun joinRoomClient(options: JoinRoomClientOptions): ResponseJoinRoom {
    // A missing socket throws rather than returning a failed response.
    val socket = options.socket ?: throw IllegalStateException("No socket to join the room on")
    val answer = requestAck(
        socket,
        if (options.consume) "joinConRoom" else "joinRoom",
        mapOf(
            "roomName" to options.roomName,
            "islevel" to options.islevel,
            "member" to options.member,
            "sec" to options.sec,
            "apiUserName" to options.apiUserName,
        ),
    )
    return responseJoinRoomFrom(answer)
}

/**
 * These casts assume nested maps have String keys; at runtime the cast checks only that the value
 * is a Map.
 */
@Suppress("UNCHECKED_CAST")
internal fun responseJoinRoomFrom(map: Map<String, Any?>): ResponseJoinRoom {
    // A flag is null only when the key is absent or holds null, so callers can tell an unstated
    // flag from false.
    fun flag(key: String): Boolean? = map[key]?.toLooseBoolean()
    val rtpCapabilities = (map["rtpCapabilities"] as? Map<*, *>)?.let { RtpCapabilities.fromMap(it) }
    // Without an explicit success flag, the join counts as successful when rtpCapabilities parsed.
    // The fallback keys eventRoomParams, isBanned and hostNotJoined are read only when the primary
    // key is absent or null.
    return ResponseJoinRoom(
        rtpCapabilities = rtpCapabilities,
        success = flag("success") ?: (rtpCapabilities != null),
        roomRecvIPs = (map["roomRecvIPs"] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList(),
        meetingRoomParams = ((map["meetingRoomParams"] ?: map["eventRoomParams"]) as? Map<String, Any?>)
            ?.let { MeetingRoomParams.fromMap(it) },
        recordingParams = (map["recordingParams"] as? Map<String, Any?>)?.let { UserRecordingParams.fromMap(it) },
        secureCode = map["secureCode"]?.toString(),
        recordOnly = flag("recordOnly"),
        isHost = flag("isHost"),
        safeRoom = flag("safeRoom"),
        autoStartSafeRoom = flag("autoStartSafeRoom"),
        safeRoomStarted = flag("safeRoomStarted"),
        safeRoomEnded = flag("safeRoomEnded"),
        reason = map["reason"]?.toString(),
        banned = flag("banned") ?: flag("isBanned"),
        suspended = flag("suspended"),
        noAdmin = flag("noAdmin") ?: flag("hostNotJoined"),
    )
}
