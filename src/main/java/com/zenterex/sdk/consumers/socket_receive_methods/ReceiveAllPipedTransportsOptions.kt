package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.socket.SocketManager

/**
 * The socket whose room's producers are to be consumed. parameters may be null when the caller
 * holds none; the installed receiveAllPipedTransports callback then supplies them.
 */
data class ReceiveAllPipedTransportsOptions(
    val nsock: SocketManager,
    val community: Boolean = false,
    val parameters: NewPipeProducerParameters? = null,
)
