/*
 * Holds the join answer: whether it succeeded, the room's RTP capabilities if they were sent, and
 * the server's failure reason.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.webrtc.RtpCapabilities

data class JoinConsumeRoomResponse(
    val success: Boolean?,
    val rtpCapabilities: RtpCapabilities?,
    val reason: String? = null,
)
