/*
 * Extends the transport contract with consume, which turns a remote producer's id, kind and RTP
 * parameters into a WebRtcConsumer.
 */
package com.zenterex.sdk.webrtc

interface WebRtcRecvTransport : WebRtcTransport {
    suspend fun consume(
        id: String,
        producerId: String,
        kind: MediaKind,
        rtpParameters: RtpParameters,
        appData: Map<String, Any?> = emptyMap(),
    ): WebRtcConsumer
}
