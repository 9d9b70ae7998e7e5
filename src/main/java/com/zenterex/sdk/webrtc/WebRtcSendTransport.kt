/*
 * A transport that sends media: produce suspends and turns one local track, with optional
 * encodings, codec and app data, into a producer.
 */
package com.zenterex.sdk.webrtc

interface WebRtcSendTransport : WebRtcTransport {
    suspend fun produce(
        track: MediaStreamTrack,
        parameters: List<RtpEncodingParameters> = emptyList(),
        paused: Boolean? = null,
        codecOptions: Map<String, Any?>? = null,
        codec: RtpCodecCapability? = null,
        appData: Map<String, Any?> = emptyMap(),
    ): WebRtcProducer
}
