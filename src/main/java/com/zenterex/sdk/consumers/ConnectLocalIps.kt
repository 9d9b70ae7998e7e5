/*
 * Rebinds the new-producer and producer-closed events on the given socket to the supplied handler
 * methods. An error inside a handler is logged for that event and does not escape it, except for
 * cancellation. A failure while binding comes back as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun connectLocalIps(options: ConnectLocalIpsOptions): Result<Unit> {
    return try {
        val socket = options.socket
        val parameters = options.parameters
        socket.off("new-producer")
        socket.off("producer-closed")

        socket.on("new-producer") { data ->
            val producerId = data["producerId"]?.toString().orEmpty()
            try {
                // Failures are caught for each event, so the error is logged with its producer id
                // instead of being thrown back into the socket's event dispatch.
                options.newProducerMethod(
                    NewPipeProducerOptions(
                        producerId = producerId,
                        islevel = data["islevel"]?.toString() ?: "1",
                        nsock = socket,
                        parameters = parameters,
                    ),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown, never logged as a handler failure.
                throw e
            } catch (e: Exception) {
                Logger.e("ConnectLocalIps", "Error handling new-producer $producerId: ${e.message}")
            }
        }
        socket.on("producer-closed") { data ->
            val remoteProducerId = data["remoteProducerId"]?.toString().orEmpty()
            try {
                options.closedProducerMethod(
                    ProducerClosedOptions(
                        remoteProducerId = remoteProducerId,
                        parameters = parameters,
                    ),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e("ConnectLocalIps", "Error handling producer-closed $remoteProducerId: ${e.message}")
            }
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectLocalIps", "Error connecting local ips: ${e.message}")
        Result.failure(e)
    }
}
