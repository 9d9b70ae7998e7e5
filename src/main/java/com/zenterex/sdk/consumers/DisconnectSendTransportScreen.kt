/*
 * Stops screen sharing by closing up to two producers, the screen producer and the local screen
 * producer. Each one is reported to the server with closeProducerMedia and then cleared. State is
 * read from updatedAllParams rather than from the passed parameters.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun disconnectSendTransportScreen(options: DisconnectSendTransportScreenOptions): Result<Unit> {
    return try {
        val parameters = options.parameters.updatedAllParams
        parameters.screenProducer?.let { producer ->
            if (!producer.closed) producer.close()
            // The main screen producer reports to the local socket if there is one, else to the
            // remote socket.
            sendSocketFor("all", parameters.socket, parameters.localSocket)?.let { socket ->
                requestAck(
                    socket,
                    "closeProducerMedia",
                    mapOf("mediaTag" to "screen", "producerId" to producer.id),
                )
            }
            // If the ack throws, the producer is already closed but stays stored, and the local
            // screen producer is not handled.
            parameters.updateScreenProducer(null)
        }
        parameters.localScreenProducer?.let { producer ->
            if (!producer.closed) producer.close()
            // The local screen producer reports only to the local socket; without one no ack is
            // sent.
            parameters.localSocket?.let { socket ->
                requestAck(
                    socket,
                    "closeProducerMedia",
                    mapOf("mediaTag" to "screen", "producerId" to producer.id),
                )
            }
            parameters.updateLocalScreenProducer(null)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("DisconnectSendTransportScreen", "Error closing screen: ${e.message}")
        Result.failure(e)
    }
}
