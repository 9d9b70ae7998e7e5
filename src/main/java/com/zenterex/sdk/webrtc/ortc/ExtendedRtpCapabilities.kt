package com.zenterex.sdk.webrtc.ortc

/**
 * The match of local (device) and remote (router) RTP capabilities.
 */
data class ExtendedRtpCapabilities(
    val codecs: List<ExtendedRtpCodec> = emptyList(),
    val headerExtensions: List<ExtendedRtpHeaderExtension> = emptyList(),
)
