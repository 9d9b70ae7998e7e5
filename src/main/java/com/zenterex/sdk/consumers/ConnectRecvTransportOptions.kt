/*
 * Inputs for one consume request: the local receive transport, the remote producer id, the server
 * transport id, the socket to ask on and the RTP capabilities sent with the request.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.RtpCapabilities
import com.zenterex.sdk.webrtc.WebRtcRecvTransport

data class ConnectRecvTransportOptions(
    val consumerTransport: WebRtcRecvTransport,
    val remoteProducerId: String,
    val serverConsumerTransportId: String,
    val nsock: SocketManager,
    val rtpCapabilities: RtpCapabilities,
    val parameters: ConnectRecvTransportParameters,
)
