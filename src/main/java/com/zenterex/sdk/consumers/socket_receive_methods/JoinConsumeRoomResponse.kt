package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.webrtc.RtpCapabilities

/**
 * The server's answer to joining a room for consuming only.
 */
data class JoinConsumeRoomResponse(
    val success: Boolean?,
    val rtpCapabilities: RtpCapabilities?,
    val reason: String? = null,
)
