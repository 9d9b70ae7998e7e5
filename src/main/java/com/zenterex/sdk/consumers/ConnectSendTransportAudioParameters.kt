/*
 * Send transport, current audio producer and encoding options read by connectSendTransportAudio,
 * with the setter it uses to store a newly created producer.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

interface ConnectSendTransportAudioParameters {
    val producerTransport: WebRtcSendTransport?
    val audioProducer: WebRtcProducer?
    val audioParams: ProducerOptionsType?
    val updateAudioProducer: (WebRtcProducer?) -> Unit
}
