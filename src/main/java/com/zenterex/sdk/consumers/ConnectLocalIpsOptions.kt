/*
 * Socket and parameters for connectLocalIps; the handler methods default to defaultNewPipeProducer
 * and defaultProducerClosed, so a caller passes them only to replace those.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

data class ConnectLocalIpsOptions(
    val socket: SocketManager,
    val parameters: ConnectLocalIpsParameters,
    val newProducerMethod: suspend (NewPipeProducerOptions) -> Unit = ::defaultNewPipeProducer,
    val closedProducerMethod: suspend (ProducerClosedOptions) -> Unit = ::defaultProducerClosed,
)
