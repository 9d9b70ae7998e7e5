/*
 * Joins the consume room over the remote socket. When no media device exists yet, it loads one
 * from the room's RTP capabilities. It then starts consuming every producer that the server lists.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.requestAck
import com.zenterex.sdk.util.toLooseBoolean
import com.zenterex.sdk.webrtc.RtpCapabilities

suspend fun joinConsumeRoom(options: JoinConsumeRoomOptions): JoinConsumeRoomResponse {
    // updatedAllParams is read only once, here, and every later step uses this same value.
    val parameters = options.parameters.updatedAllParams
    val answer = requestAck(
        options.remoteSock,
        "joinConsumeRoom",
        mapOf(
            "roomName" to parameters.roomName,
            "islevel" to parameters.islevel,
            "member" to parameters.member,
            "sec" to options.apiToken,
            "apiUserName" to options.apiUserName,
        ),
    )
    val response = JoinConsumeRoomResponse(
        success = answer["success"].toLooseBoolean(),
        rtpCapabilities = (answer["rtpCapabilities"] as? Map<*, *>)?.let { RtpCapabilities.fromMap(it) },
        reason = answer["reason"]?.toString(),
    )
    // Anything other than an explicit true fails the join, including a missing or null success.
    // The server's reason is used as the message when the server sent one.
    if (response.success != true) {
        throw IllegalStateException(response.reason ?: "Could not join the consume room")
    }

    // A device that is already loaded is kept. Only a missing device is created, and a null result
    // from the factory aborts the call even though the room was already joined.
    if (parameters.device == null) {
        val device = parameters.createDeviceClient(CreateDeviceClientOptions(response.rtpCapabilities))
            ?: throw IllegalStateException("Could not create the media device")
        parameters.updateDevice(device)
    }

    // If the parameters do not also implement NewPipeProducerParameters, the safe cast passes null
    // as the consume parameters.
    parameters.receiveAllPipedTransports(
        ReceiveAllPipedTransportsOptions(
            nsock = options.remoteSock,
            parameters = parameters as? NewPipeProducerParameters,
        ),
    )
    return response
}
