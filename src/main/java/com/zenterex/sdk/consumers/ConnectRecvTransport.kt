/*
 * Asks the server over the socket to consume a remote producer, builds a local consumer on the
 * receive transport from the reply, records it in consumerTransports and hands it to
 * consumerResume. An error in any of these steps is logged with the producer id and returned as a
 * failed Result; cancellation propagates.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaKind
import com.zenterex.sdk.webrtc.RtpParameters
import kotlinx.coroutines.CancellationException

suspend fun connectRecvTransport(options: ConnectRecvTransportOptions): Result<Unit> {
    return try {
        val answer = requestAck(
            options.nsock,
            "consume",
            mapOf(
                "rtpCapabilities" to options.rtpCapabilities.toMap(),
                "remoteProducerId" to options.remoteProducerId,
                "serverConsumerTransportId" to options.serverConsumerTransportId,
            ),
        )
        val params = answer.nestedMap("params")
        // Only "audio", in any case, selects an audio consumer; a missing or different kind is
        // treated as video.
        val kind = params["kind"]?.toString()?.lowercase() ?: "video"
        // A reply without an id fails the whole call; a missing producerId falls back to the
        // requested one.
        val consumer = options.consumerTransport.consume(
            id = params["id"]?.toString() ?: throw IllegalStateException("consume returned no id"),
            producerId = params["producerId"]?.toString() ?: options.remoteProducerId,
            kind = if (kind == "audio") MediaKind.AUDIO else MediaKind.VIDEO,
            rtpParameters = RtpParameters.fromMap(params.nestedMap("rtpParameters")),
        )

        val parameters = options.parameters.updatedAllParams
        val info = ConsumerTransportInfo(
            consumerTransport = options.consumerTransport,
            serverConsumerTransportId = options.serverConsumerTransportId,
            producerId = options.remoteProducerId,
            consumer = consumer,
            socket_ = options.nsock,
        )
        // Every earlier entry for this producer is dropped before appending, so the list ends with
        // exactly one entry for it, placed last.
        parameters.updateConsumerTransports(
            parameters.consumerTransports.filterNot { it.producerId == options.remoteProducerId } + info,
        )

        // The resume parameters come from the provider at call time.
        parameters.consumerResume(
            ConsumerResumeOptions(
                stream = consumer.stream,
                consumer = consumer,
                kind = kind,
                remoteProducerId = options.remoteProducerId,
                params = params,
                nsock = options.nsock,
                parameters = parameters.consumerResumeParamsProvider(),
            ),
        )
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectRecvTransport", "Error consuming ${options.remoteProducerId}: ${e.message}")
        Result.failure(e)
    }
}
