package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.socket_receive_methods.CreateDeviceClientOptions
import com.zenterex.sdk.consumers.socket_receive_methods.JoinConsumeRoomParameters
import com.zenterex.sdk.consumers.socket_receive_methods.ReceiveAllPipedTransportsOptions
import com.zenterex.sdk.webrtc.WebRtcDevice

/**
 * Lightweight adapter implementing [JoinConsumeRoomParameters] backed by the SDK parameter facade.
 */
class JoinConsumeRoomParamsAdapter(
    internal val backing: ZenterexParameters,
) : JoinConsumeRoomParameters {
    override val roomName: String
        get() = backing.roomName

    override val islevel: String
        get() = backing.islevel

    override val member: String
        get() = backing.member

    override val device: WebRtcDevice?
        get() = backing.device

    /**
     * Writes go straight to the backing parameters, so the device getter sees the new value at
     * once.
     */
    override val updateDevice: (WebRtcDevice?) -> Unit = { newDevice -> backing.device = newDevice }

    override val receiveAllPipedTransports: suspend (ReceiveAllPipedTransportsOptions) -> Unit = {
        options ->
        backing.receiveAllPipedTransports(options)
    }

    /**
     * Built after the members above, since the bridge takes this adapter and reads its backing
     * device.
     */
    private val createDeviceClientBridge = CreateDeviceClientBridge(backing, this)

    override val createDeviceClient: suspend (CreateDeviceClientOptions) -> WebRtcDevice? =
        createDeviceClientBridge::invoke

    /**
     * Returns the same instance, because every property already reads live from the backing
     * parameters.
     */
    override val updatedAllParams: JoinConsumeRoomParameters
        get() = this
}
