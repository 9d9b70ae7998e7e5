/*
 * Holds a set of optional fields as an immutable value; each defaults to null, except roomRecvIPs,
 * which defaults to an empty list. Any field can be left out at construction, so each Boolean here
 * has three states: true, false or unknown.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.MeetingRoomParams
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.webrtc.RtpCapabilities

data class ResponseJoinRoom(
    val rtpCapabilities: RtpCapabilities? = null,
    val success: Boolean? = null,
    val roomRecvIPs: List<String> = emptyList(),
    val meetingRoomParams: MeetingRoomParams? = null,
    val recordingParams: UserRecordingParams? = null,
    val secureCode: String? = null,
    val recordOnly: Boolean? = null,
    val isHost: Boolean? = null,
    val safeRoom: Boolean? = null,
    val autoStartSafeRoom: Boolean? = null,
    val safeRoomStarted: Boolean? = null,
    val safeRoomEnded: Boolean? = null,
    val reason: String? = null,
    val banned: Boolean? = null,
    val suspended: Boolean? = null,
    val noAdmin: Boolean? = null,
)
