/*
 * Parses a loosely typed map into an immutable record. Each key is read with an as? cast, so a
 * value of the wrong type becomes null instead of throwing. Nested parameter objects are parsed
 * only when their value really is a map.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.webrtc.RtpCapabilities

data class ResponseLocalJoinRoom(
    val rtpCapabilities: RtpCapabilities? = null,
    val isHost: Boolean? = null,
    val eventRoomParams: MeetingRoomParams? = null,
    val recordingParams: UserRecordingParams? = null,
    val secureCode: String? = null,
    val isBanned: Boolean? = null,
    val hostNotJoined: Boolean? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromMap(map: Map<String, Any?>): ResponseLocalJoinRoom =
            ResponseLocalJoinRoom(
                rtpCapabilities = (map["rtpCapabilities"] as? Map<*, *>)?.let { RtpCapabilities.fromMap(it) },
                isHost = map["isHost"] as? Boolean,
                eventRoomParams = (map["eventRoomParams"] as? Map<String, Any?>)?.let { MeetingRoomParams.fromMap(it) },
                recordingParams = (map["recordingParams"] as? Map<String, Any?>)?.let { UserRecordingParams.fromMap(it) },
                secureCode = map["secureCode"] as? String,
                isBanned = map["isBanned"] as? Boolean,
                hostNotJoined = map["hostNotJoined"] as? Boolean,
            )
    }
}
