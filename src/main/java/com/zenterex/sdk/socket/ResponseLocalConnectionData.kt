/*
 * Builds an immutable record from a loosely typed map by reading each known key. A missing key, or
 * one holding another type, gets the field's default. Nested maps are handed to the model classes'
 * own fromMap.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.UserRecordingParams

data class ResponseLocalConnectionData(
    val socketId: String = "",
    val mode: String = "",
    val apiUserName: String? = null,
    val apiKey: String? = null,
    val allowRecord: Boolean = false,
    val meetingRoomParams: MeetingRoomParams? = null,
    val recordingParams: UserRecordingParams? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromMap(map: Map<String, Any?>): ResponseLocalConnectionData =
            ResponseLocalConnectionData(
                socketId = map["socketId"]?.toString() ?: "",
                mode = map["mode"]?.toString() ?: "",
                apiUserName = map["apiUserName"] as? String,
                apiKey = map["apiKey"] as? String,
                allowRecord = map["allowRecord"] as? Boolean ?: false,
                meetingRoomParams = (map["meetingRoomParams"] as? Map<String, Any?>)?.let { MeetingRoomParams.fromMap(it) },
                recordingParams = (map["recordingParams"] as? Map<String, Any?>)?.let { UserRecordingParams.fromMap(it) },
            )
    }
}
