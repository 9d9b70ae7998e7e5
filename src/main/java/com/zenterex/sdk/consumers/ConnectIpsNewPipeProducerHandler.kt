/*
 * Wraps one new-pipe-producer event as a suspend callable that takes a CoroutineScope. It bundles
 * the captured producer id, level, socket and parameters into NewPipeProducerOptions and passes
 * them to the injected producer method.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.Logger

import kotlinx.coroutines.CoroutineScope

internal class ConnectIpsNewPipeProducerHandler(
    private val newProducerMethod: suspend (NewPipeProducerOptions) -> Unit,
    private val producerId: String,
    private val islevel: String,
    private val socket: SocketManager,
    private val parameters: ConnectIpsParameters,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            newProducerMethod(
                NewPipeProducerOptions(
                    producerId = producerId,
                    islevel = islevel,
                    nsock = socket,
                    parameters = parameters,
                ),
            )
        } catch (e: Exception) {
            // Any Exception from the producer method is logged with its message and swallowed, so
            // it never reaches the caller's coroutine.
            Logger.e("ConnectIps", "Error handling new-pipe-producer: ${e.message}")
        }
    }
}
