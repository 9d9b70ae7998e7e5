package com.zenterex.sdk.webrtc.ortc

import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtcpFeedback

/**
 * A codec both sides support, with each side's payload type (and retransmission payload types
 * when both sides offer RTX for it).
 */
data class ExtendedRtpCodec(
    val kind: MediaKind,
    val mimeType: String,
    val clockRate: Int,
    val channels: Int?,
    val localPayloadType: Int?,
    val remotePayloadType: Int?,
    val localRtxPayloadType: Int? = null,
    val remoteRtxPayloadType: Int? = null,
    val parameters: Map<String, Any?> = emptyMap(),
    val rtcpFeedback: List<RtcpFeedback> = emptyList(),
)
