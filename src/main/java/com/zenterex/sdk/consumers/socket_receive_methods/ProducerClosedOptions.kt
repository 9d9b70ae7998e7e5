package com.zenterex.sdk.consumers.socket_receive_methods

/**
 * The id of the remote producer that closed.
 */
data class ProducerClosedOptions(
    val remoteProducerId: String,
    val parameters: ProducerClosedParameters,
)
