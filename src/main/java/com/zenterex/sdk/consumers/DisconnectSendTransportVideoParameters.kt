/*
 * The video producer, both sockets, and the two setters disconnectSendTransportVideo calls.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer

interface DisconnectSendTransportVideoParameters {
    val videoProducer: WebRtcProducer?
    val socket: SocketManager?
    val localSocket: SocketManager?
    val updateVideoProducer: (WebRtcProducer?) -> Unit
    val updateVideoAlreadyOn: (Boolean) -> Unit
}
