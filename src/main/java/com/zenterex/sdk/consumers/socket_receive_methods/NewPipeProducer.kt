/*
 * Starts receiving one remote producer. It first claims the producer id in consumingTransports. It
 * then asks the server over nsock for a consumer WebRTC transport and builds a receive transport
 * on the loaded device. Finally it hands that transport to connectRecvTransport. Any failure after
 * the claim removes the id again and rethrows, so a later call for the same producer can retry. An
 * empty id, or one already claimed, returns at once without contacting the server.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.consumers.ConnectRecvTransportOptions
import com.zenterex.sdk.consumers.connectRecvTransport
import com.zenterex.sdk.consumers.nestedMap
import com.zenterex.sdk.consumers.requestAck
import com.zenterex.sdk.webrtc.WebRtcTransportOptions

suspend fun newPipeProducer(options: NewPipeProducerOptions) {
    val producerId = options.producerId
    val nsock = options.nsock
    val parameters = options.parameters.updatedAllParams
    // The id is claimed before the first suspension point. When updateConsumingTransports writes
    // the list that consumingTransports reads, as ZenterexParameters does, a call made while this
    // one waits on the server finds the id listed and returns. Example: with ["a"] and producerId
    // "b", the list becomes ["a", "b"].
    if (producerId.isEmpty() || producerId in parameters.consumingTransports) return
    parameters.updateConsumingTransports(parameters.consumingTransports + producerId)

    try {
        val device = parameters.device
            ?: throw IllegalStateException("The media device is not loaded")
        // Capabilities already negotiated for receiving come first, then the device's current
        // ones. With neither, the call throws and its claim is released.
        val recvCaps = parameters.negotiatedRecvRtpCapabilities
            ?: device.currentRtpCapabilities()
            ?: throw IllegalStateException("The media device has no capabilities")

        val answer = requestAck(
            nsock,
            "createWebRtcTransport",
            mapOf("consumer" to true, "islevel" to options.islevel),
        )
        val transportOptions = WebRtcTransportOptions.fromMap(answer.nestedMap("params"))
        // The connect callback sends the transport's DTLS parameters and the server-side transport
        // id, taken from the "params" answer, as "transport-recv-connect".
        val transport = device.createRecvTransport(
            options = transportOptions,
            onConnect = { dtlsParameters ->
                requestAck(
                    nsock,
                    "transport-recv-connect",
                    mapOf(
                        "dtlsParameters" to dtlsParameters.toMap(),
                        "serverConsumerTransportId" to transportOptions.id,
                    ),
                )
            },
        )

        connectRecvTransport(
            ConnectRecvTransportOptions(
                consumerTransport = transport,
                remoteProducerId = producerId,
                serverConsumerTransportId = transportOptions.id,
                nsock = nsock,
                rtpCapabilities = recvCaps,
                parameters = parameters,
            ),
        ).getOrElse { error ->
            runCatching { transport.close() }
            // The half-built transport is closed and any error from closing is dropped, so the
            // connect error is what reaches the outer handler.
            throw error
        }
    } catch (e: Exception) {
        // The parameters are read again so the removal applies to the latest list rather than the
        // one captured at the start. Cancellation is an Exception too, so a cancelled consume also
        // gives up its claim. Example: ["a", "b", "c"] minus "b" gives ["a", "c"].
        val current = options.parameters.updatedAllParams
        current.updateConsumingTransports(current.consumingTransports - producerId)
        throw e
    }
}
