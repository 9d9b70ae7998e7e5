/*
 * Pairs a remote producer id with local connection parameters in one value.
 */
package com.zenterex.sdk.consumers

data class LocalProducerClosedOptions(
    val remoteProducerId: String,
    val parameters: ConnectLocalIpsParameters,
)
