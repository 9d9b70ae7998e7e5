/*
 * Keeps only the RTP header extensions on a fixed allow-list of URIs and returns a copy of the
 * capabilities with codecs unchanged.
 */
package com.zenterex.sdk.webrtc

private val ANDROID_HEADER_EXTENSION_URIS = setOf(
    "urn:ietf:params:rtp-hdrext:sdes:mid",
    "urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id",
    "urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id",
    "http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time",
    "http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01",
    "urn:ietf:params:rtp-hdrext:ssrc-audio-level",
    "urn:3gpp:video-orientation",
    "urn:ietf:params:rtp-hdrext:toffset",
    "http://www.webrtc.org/experiments/rtp-hdrext/abs-capture-time",
    "http://www.webrtc.org/experiments/rtp-hdrext/playout-delay",
)

/**
 * Matching is by exact URI string, so any extension not in the set is dropped, and the kept
 * entries stay in their input order.
 */
fun applyCurrentPlatformHeaderExtensionPolicy(capabilities: RtpCapabilities): RtpCapabilities =
    capabilities.copy(
        headerExtensions = capabilities.headerExtensions.filter { it.uri in ANDROID_HEADER_EXTENSION_URIS },
    )
