/*
 * Turns local IP connection into a suspend function value that picks a socket and calls
 * connectLocalIps with the held parameters.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.connectLocalIps
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.ConnectLocalIpsOptions
import com.zenterex.sdk.consumers.ConnectLocalIpsOptions as ConsumerConnectLocalIpsOptions

internal class ConnectLocalIpsLambda(
    private val state: ZenterexGenericState,
    private val owner: ZenterexAllMembersParameters,
    private val backing: ZenterexParameters,
) : suspend (ConnectLocalIpsOptions) -> Unit {
    override suspend fun invoke(options: ConnectLocalIpsOptions) {
        // Prefer the given socket, then the local one, then the main one; without any, do nothing.
        val socket = options.socket ?: state.connectivity.localSocket ?: state.connectivity.socket ?: return
        // The import alias keeps the consumer options type apart from the model options type
        // passed in.
        val consumerOptions = ConsumerConnectLocalIpsOptions(
            socket = socket,
            parameters = backing,
        )
        // getOrThrow rethrows any failure in the returned Result to the caller.
        connectLocalIps(consumerOptions).getOrThrow()
    }
}
