/*
 * Declares the state and callbacks a caller supplies: room, level and member strings, the current
 * device with its updater, and suspend functions that take piped transports and create a device.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.webrtc.WebRtcDevice

interface JoinConsumeRoomParameters {
    val roomName: String
    val islevel: String
    val member: String
    val device: WebRtcDevice?
    val updateDevice: (WebRtcDevice?) -> Unit
    val receiveAllPipedTransports: suspend (ReceiveAllPipedTransportsOptions) -> Unit
    val createDeviceClient: suspend (CreateDeviceClientOptions) -> WebRtcDevice?
    val updatedAllParams: JoinConsumeRoomParameters
}
