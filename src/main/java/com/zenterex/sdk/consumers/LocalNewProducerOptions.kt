/*
 * Bundles a producer id, islevel string, socket manager and local connection parameters into one
 * argument.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

data class LocalNewProducerOptions(
    val producerId: String,
    val islevel: String,
    val nsock: SocketManager,
    val parameters: ConnectLocalIpsParameters,
)
