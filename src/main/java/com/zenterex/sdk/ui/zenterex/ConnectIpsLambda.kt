/*
 * Adapts the connectIps method of the held ZenterexParameters into a suspend function value that
 * returns its pair of lists unchanged.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.ConnectIpsOptions

internal class ConnectIpsLambda(private val backing: ZenterexParameters) :
    suspend (ConnectIpsOptions) -> Pair<List<Map<String, Any>>, List<String>> {
    override suspend fun invoke(options: ConnectIpsOptions) = backing.connectIps(options)
}
