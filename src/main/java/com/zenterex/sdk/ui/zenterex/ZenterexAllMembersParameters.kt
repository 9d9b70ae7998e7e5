package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineNewPipeProducerParameters
import com.zenterex.sdk.EngineOnScreenChangesParameters
import com.zenterex.sdk.consumers.ConnectLocalIpsParameters
import com.zenterex.sdk.consumers.ConsumerTransportInfo
import com.zenterex.sdk.consumers.OnScreenChangesParameters
import com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.AllMembersParameters
import com.zenterex.sdk.model.AllMembersRestParameters
import com.zenterex.sdk.socket.SocketManager

/**
 * The UI's view of the store for the member-list events and the layout they trigger
 * (onScreenChanges), and for consuming the producers announced on the room's socket
 * (connectLocalIps: consume through the new-pipe view, close through the store). Every member
 * reads the live store.
 */
class ZenterexAllMembersParameters(
    private val parameters: ZenterexParameters,
    private val state: ZenterexGenericState,
) : AllMembersParameters,
    AllMembersRestParameters,
    ConnectLocalIpsParameters,
    OnScreenChangesParameters by EngineOnScreenChangesParameters(parameters),
    NewPipeProducerParameters by EngineNewPipeProducerParameters(parameters),
    ProducerClosedParameters by parameters {

    /** The store's socket, else the UI's primary one. */
    override val socket: SocketManager? get() = parameters.socket ?: state.connectivity.socket

    override val consumerTransports: List<ConsumerTransportInfo> get() = parameters.consumerTransports
    override val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit
        get() = parameters.updateConsumerTransports

    override val updatedAllParams: ZenterexAllMembersParameters get() = this
}
