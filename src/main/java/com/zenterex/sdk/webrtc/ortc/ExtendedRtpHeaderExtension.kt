/*
 * A header extension both sides know, with the local id for sending and the remote id for
 * receiving.
 */
package com.zenterex.sdk.webrtc.ortc

import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtpHeaderDirection

data class ExtendedRtpHeaderExtension(
    val kind: MediaKind?,
    val uri: String,
    val sendId: Int,
    val recvId: Int,
    val encrypt: Boolean,
    val direction: RtpHeaderDirection,
)
