/*
 * Sockets, send transport, current screen producer and its options. Unlike the property-typed
 * setters in the other parameter sets, updateScreenProducer is a member function, which
 * connectSendTransportScreen passes on as a bound reference.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

interface ConnectSendTransportScreenParameters {
    val socket: SocketManager?
    val localSocket: SocketManager?
    val producerTransport: WebRtcSendTransport?
    val screenProducer: WebRtcProducer?
    val screenParams: ProducerOptionsType?
    fun updateScreenProducer(producer: WebRtcProducer?)
}
