package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcRecvTransport

/**
 * A receive transport made for one remote producer, the server's id for it, the socket it lives on
 * and the capabilities the device can receive.
 */
data class ConnectRecvTransportOptions(
    val consumerTransport: WebRtcRecvTransport,
    val remoteProducerId: String,
    val serverConsumerTransportId: String,
    val nsock: SocketManager,
    val rtpCapabilities: RtpCapabilities,
    val parameters: ConnectRecvTransportParameters,
)
