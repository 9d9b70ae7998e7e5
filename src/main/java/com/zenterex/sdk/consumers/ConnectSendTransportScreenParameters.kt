package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport

/**
 * State read and written when a screen (or whiteboard canvas) track is produced on the send
 * transport. No updatedAllParams here: the whiteboard and recording parameter sets extend this
 * interface and declare their own.
 */
interface ConnectSendTransportScreenParameters {
    val socket: SocketManager?
    val localSocket: SocketManager?
    val producerTransport: WebRtcSendTransport?
    val screenProducer: WebRtcProducer?
    /** Encodings for the screen producer; null uses ScreenParams' defaults. */
    val screenParams: ProducerOptionsType?
    fun updateScreenProducer(producer: WebRtcProducer?)
}
