package com.zenterex.sdk.webrtc

/**
 * Sends local tracks. The first produce runs the transport's connect callback; each produce runs
 * its produce callback, which returns the server's producer id.
 */
interface WebRtcSendTransport : WebRtcTransport {
    /**
     * [parameters] are the encodings (simulcast layers); empty means one default encoding.
     * A null [paused] means not paused.
     */
    suspend fun produce(
        track: MediaStreamTrack,
        parameters: List<RtpEncodingParameters> = emptyList(),
        paused: Boolean? = null,
        codecOptions: Map<String, Any?>? = null,
        codec: RtpCodecCapability? = null,
        appData: Map<String, Any?> = emptyMap(),
    ): WebRtcProducer
}
