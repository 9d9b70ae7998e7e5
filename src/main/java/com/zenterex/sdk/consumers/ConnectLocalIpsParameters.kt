/*
 * Merges the model-level connect parameters with the new-pipe-producer and producer-closed
 * parameter sets under one name, and narrows updatedAllParams to this combined type.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedParameters

interface ConnectLocalIpsParameters :
    com.zenterex.sdk.model.ConnectLocalIpsParameters,
    NewPipeProducerParameters,
    ProducerClosedParameters {
    override val updatedAllParams: ConnectLocalIpsParameters
}
