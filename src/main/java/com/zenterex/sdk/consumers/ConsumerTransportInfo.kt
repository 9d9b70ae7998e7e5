/*
 * Groups a receive transport with its server-side id, the producer it consumes, the consumer and a
 * socket; the transport, consumer and socket may each be null.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcConsumer
import com.zenterex.sdk.webrtc.WebRtcRecvTransport

data class ConsumerTransportInfo(
    val consumerTransport: WebRtcRecvTransport?,
    val serverConsumerTransportId: String,
    val producerId: String,
    val consumer: WebRtcConsumer?,
    val socket_: SocketManager?,
)
