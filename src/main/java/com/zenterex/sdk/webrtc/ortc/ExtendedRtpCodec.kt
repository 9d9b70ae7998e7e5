/*
 * One codec matched between local and remote capabilities, keeping each side's payload type and
 * RTX payload type, null where a side has none.
 */
package com.zenterex.sdk.webrtc.ortc

import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtcpFeedback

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
