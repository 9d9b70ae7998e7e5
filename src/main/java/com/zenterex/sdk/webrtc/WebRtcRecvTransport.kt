package com.zenterex.sdk.webrtc

/**
 * Receives remote producers. The first consume runs the transport's connect callback.
 */
interface WebRtcRecvTransport : WebRtcTransport {
    /** [id], [producerId], [kind] and [rtpParameters] are the server's consume answer. */
    suspend fun consume(
        id: String,
        producerId: String,
        kind: MediaKind,
        rtpParameters: RtpParameters,
        appData: Map<String, Any?> = emptyMap(),
    ): WebRtcConsumer
}
