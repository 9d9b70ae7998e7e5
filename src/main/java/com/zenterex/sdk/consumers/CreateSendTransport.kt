/*
 * Creates the send transport. It asks the chosen socket for createWebRtcTransport, builds a send
 * transport on the loaded device from the returned params, stores it, then calls
 * connectSendTransport. The transport's connect and produce callbacks forward DTLS and RTP
 * parameters to the server with transport-connect and transport-produce. sendSocketFor picks the
 * socket for a request and is also used by the disconnect functions.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.WebRtcTransportOptions
import kotlinx.coroutines.CancellationException

suspend fun createSendTransport(options: CreateSendTransportOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val device = parameters.device
            ?: throw IllegalStateException("The media device is not loaded")
        val socket = sendSocketFor(options.targetOption, parameters.socket, parameters.localSocket)
            ?: throw IllegalStateException("No socket to create the send transport on")

        // Asks with consumer set to false, so the server answers with parameters for a sending
        // transport.
        val answer = requestAck(
            socket,
            "createWebRtcTransport",
            mapOf("consumer" to false, "islevel" to parameters.islevel),
        )
        val transportOptions = WebRtcTransportOptions.fromMap(answer.nestedMap("params"))

        // The callbacks run later, on first connect and on each produce, always through the socket
        // captured here. onProduce fails if the server returns no id.
        val transport = device.createSendTransport(
            options = transportOptions,
            onConnect = { dtlsParameters ->
                requestAck(
                    socket,
                    "transport-connect",
                    mapOf("dtlsParameters" to dtlsParameters.toMap()),
                )
            },
            onProduce = { kind, rtpParameters, appData ->
                val produced = requestAck(
                    socket,
                    "transport-produce",
                    mapOf(
                        "kind" to kind.name.lowercase(),
                        "rtpParameters" to rtpParameters.toMap(),
                        "appData" to appData,
                        "islevel" to parameters.islevel,
                    ),
                )
                produced["id"]?.toString()
                    ?: throw IllegalStateException("transport-produce returned no id")
            },
        )

        // If connectSendTransport fails afterwards, the transport stays stored and flagged as
        // created while the Result is a failure.
        parameters.updateProducerTransport(transport)
        parameters.updateTransportCreated(true)

        connectSendTransport(
            ConnectSendTransportOptions(
                option = options.option,
                targetOption = options.targetOption,
                audioConstraints = options.audioConstraints,
                videoConstraints = options.videoConstraints,
                parameters = parameters,
            ),
        )
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("CreateSendTransport", "Error creating send transport: ${e.message}")
        Result.failure(e)
    }
}

/**
 * "remote" and "local" return that socket only, even when it is null. Any other value, such as the
 * default "all", prefers the local socket and falls back to the remote one.
 */
internal fun sendSocketFor(
    targetOption: String,
    socket: SocketManager?,
    localSocket: SocketManager?,
): SocketManager? = when (targetOption) {
    "remote" -> socket
    "local" -> localSocket
    else -> localSocket ?: socket
}
