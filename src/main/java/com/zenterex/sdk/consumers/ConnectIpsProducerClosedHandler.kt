/*
 * Wraps one producer-closed event as a suspend callable over a CoroutineScope. It builds
 * ProducerClosedOptions from the captured remote producer id and parameters, then invokes the
 * injected close method.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger

import kotlinx.coroutines.CoroutineScope

internal class ConnectIpsProducerClosedHandler(
    private val closedProducerMethod: suspend (ProducerClosedOptions) -> Unit,
    private val remoteProducerId: String,
    private val parameters: ConnectIpsParameters,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            closedProducerMethod(
                ProducerClosedOptions(
                    remoteProducerId = remoteProducerId,
                    parameters = parameters,
                ),
            )
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so one failed close does not propagate to the
            // caller.
            Logger.e("ConnectIps", "Error handling producer-closed: ${e.message}")
        }
    }
}
