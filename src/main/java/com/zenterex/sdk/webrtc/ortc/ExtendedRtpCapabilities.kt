/*
 * Codecs and header extensions that both sides support, as paired by OrtcUtils.
 */
package com.zenterex.sdk.webrtc.ortc

data class ExtendedRtpCapabilities(
    val codecs: List<ExtendedRtpCodec> = emptyList(),
    val headerExtensions: List<ExtendedRtpHeaderExtension> = emptyList(),
)
