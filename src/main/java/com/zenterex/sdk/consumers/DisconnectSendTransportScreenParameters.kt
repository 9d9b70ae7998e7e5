package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcProducer

/**
 * Parameters needed for DisconnectSendTransportScreen operations.
 */
interface DisconnectSendTransportScreenParameters {
    // Producer and socket states
    val screenProducer: WebRtcProducer?
    val localScreenProducer: WebRtcProducer?
    val socket: SocketManager?
    val localSocket: SocketManager?
    val roomName: String

    // Update methods
    fun updateScreenProducer(producer: WebRtcProducer?)
    /**
     * Passing null clears the stored local screen producer; kept separate from
     * updateScreenProducer so the local and remote producers can be updated on their own.
     */
    fun updateLocalScreenProducer(producer: WebRtcProducer?)

    // Helper getter for updated parameters
    val updatedAllParams: DisconnectSendTransportScreenParameters
}
