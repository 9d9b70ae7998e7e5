package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedParameters

/**
 * State for consuming the producers announced on the room's own (local) socket: the model's
 * socket, plus what consuming and closing a remote producer need.
 */
interface ConnectLocalIpsParameters :
    com.zenterex.sdk.model.ConnectLocalIpsParameters,
    NewPipeProducerParameters,
    ProducerClosedParameters {
    override val updatedAllParams: ConnectLocalIpsParameters
}
