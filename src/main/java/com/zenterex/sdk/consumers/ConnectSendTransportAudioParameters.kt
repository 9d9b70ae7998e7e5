package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

/**
 * State read and written when the local microphone track is produced on the send transport.
 */
interface ConnectSendTransportAudioParameters {
    val producerTransport: WebRtcSendTransport?
    val audioProducer: WebRtcProducer?
    /** Encodings for the audio producer; null uses the transport's defaults. */
    val audioParams: ProducerOptionsType?
    val updateAudioProducer: (WebRtcProducer?) -> Unit
}
