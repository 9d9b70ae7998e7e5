/*
 * State connectSendTransportVideo reads to find the transport, the current producer and candidate
 * tracks, plus the callback it uses to store a newly produced video producer.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

interface ConnectSendTransportVideoParameters {
    val producerTransport: WebRtcSendTransport?
    val videoProducer: WebRtcProducer?
    val localStreamVideo: MediaStream?
    val virtualStream: MediaStream?
    val keepBackground: Boolean
    val updateVideoProducer: (WebRtcProducer?) -> Unit
}
