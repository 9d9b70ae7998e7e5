package com.zenterex.sdk.webrtc.ortc

import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtpHeaderDirection

/**
 * A header extension both sides support: sendId is the local id, recvId the remote one, and
 * direction is seen from the local side.
 */
data class ExtendedRtpHeaderExtension(
    val kind: MediaKind?,
    val uri: String,
    val sendId: Int,
    val recvId: Int,
    val encrypt: Boolean,
    val direction: RtpHeaderDirection,
)
