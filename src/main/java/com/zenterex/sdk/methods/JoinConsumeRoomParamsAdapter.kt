/*
 * Presents the live state of a ZenterexParameters instance through the ConnectIpsParameters
 * contract. Each getter reads the backing object on every access and each update writes straight
 * into it. The new-pipe-producer and producer-closed members are delegated to backing by Kotlin
 * class delegation. Device creation goes through a CreateDeviceClientBridge that holds this
 * adapter, so its fallback reads the current backing device.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.ConnectIpsParameters
import com.zenterex.sdk.consumers.ConsumerTransportInfo
import com.zenterex.sdk.consumers.socket_receive_methods.CreateDeviceClientOptions
import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters
import com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.webrtc.WebRtcDevice

/**
 * Lightweight adapter implementing [JoinConsumeRoomParameters] (and, for connectIps, the consume side
 * of [ConnectIpsParameters]) backed by the SDK parameter facade.
 */
class JoinConsumeRoomParamsAdapter(
    internal val backing: ZenterexParameters,
) : ConnectIpsParameters, NewPipeProducerParameters by backing, ProducerClosedParameters by backing {
    override val consumerTransports: List<ConsumerTransportInfo> get() = backing.consumerTransports
    override val updateConsumerTransports: (List<ConsumerTransportInfo>) -> Unit get() = backing.updateConsumerTransports
    override fun getRoomRecvIPs(): List<String> = backing.roomRecvIPs
    override fun updateRoomRecvIPs(roomRecvIPs: List<String>) = backing.updateRoomRecvIPs(roomRecvIPs)
    /**
     * Casts each socket map value to SocketManager; a value of another type makes this throw
     * ClassCastException.
     */
    override fun getConsumeSockets() = backing.consumeSocketsState.map { s -> s.mapValues { it.value as SocketManager } }
    /**
     * Replaces the whole list held by backing rather than merging with it.
     */
    override fun updateConsumeSockets(consumeSockets: List<Map<String, SocketManager>>) { backing.consumeSocketsState = consumeSockets }
    override val roomName: String
        get() = backing.roomName

    override val islevel: String
        get() = backing.islevel

    override val member: String
        get() = backing.member

    override val device: WebRtcDevice?
        get() = backing.device

    override val updateDevice: (WebRtcDevice?) -> Unit = { newDevice -> backing.device = newDevice }

    override val receiveAllPipedTransports: suspend (ReceiveAllPipedTransportsOptions) -> Unit = {
        options ->
        backing.receiveAllPipedTransports(options)
    }

    /**
     * Receives this before construction ends; the bridge only stores it and reads the device when
     * invoked.
     */
    private val createDeviceClientBridge = CreateDeviceClientBridge(backing, this)

    override val createDeviceClient: suspend (CreateDeviceClientOptions) -> WebRtcDevice? =
        createDeviceClientBridge::invoke

    /**
     * Returns the adapter itself rather than a copy, so later reads still see current backing
     * values.
     */
    override val updatedAllParams: ConnectIpsParameters
        get() = this
}
