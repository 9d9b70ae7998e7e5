package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

/**
 * The socket whose producer announcements are listened to, and the handlers run for them.
 */
data class ConnectLocalIpsOptions(
    val socket: SocketManager,
    val parameters: ConnectLocalIpsParameters,
    val newProducerMethod: suspend (NewPipeProducerOptions) -> Unit = ::defaultNewPipeProducer,
    val closedProducerMethod: suspend (ProducerClosedOptions) -> Unit = ::defaultProducerClosed,
)
