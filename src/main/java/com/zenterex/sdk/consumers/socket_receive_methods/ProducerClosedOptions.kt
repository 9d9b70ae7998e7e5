/*
 * Pairs the id of a remote producer that closed with the state needed to handle its closing.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

data class ProducerClosedOptions(
    val remoteProducerId: String,
    val parameters: ProducerClosedParameters,
)
