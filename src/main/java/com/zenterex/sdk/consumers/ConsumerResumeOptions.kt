/*
 * Input for consumerResume: the received stream and consumer, its kind ("audio", with any other
 * value treated as video), the producer id, server params, and the socket used for the ack.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcConsumer

data class ConsumerResumeOptions(
    val stream: MediaStream,
    val consumer: WebRtcConsumer,
    val kind: String,
    val remoteProducerId: String,
    val params: Map<String, Any?>,
    val nsock: SocketManager,
    val parameters: ConsumerResumeParameters,
)
