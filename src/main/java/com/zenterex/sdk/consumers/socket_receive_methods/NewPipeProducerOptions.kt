/*
 * Groups a producer id, a level string, a socket and parameters into one immutable argument.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.socket.SocketManager

data class NewPipeProducerOptions(
    val producerId: String,
    val islevel: String,
    val nsock: SocketManager,
    val parameters: NewPipeProducerParameters,
)
