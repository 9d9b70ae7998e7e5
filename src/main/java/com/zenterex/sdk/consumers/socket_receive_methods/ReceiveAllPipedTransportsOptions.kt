/*
 * Options for receiveAllPipedTransports. A null parameters value makes that function log and
 * return without contacting the server.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.socket.SocketManager

data class ReceiveAllPipedTransportsOptions(
    val nsock: SocketManager,
    val community: Boolean = false,
    val parameters: NewPipeProducerParameters? = null,
)
