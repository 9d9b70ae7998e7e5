/*
 * Binds a suspending listener to one data map; invoking it calls the listener with that map.
 */
package com.zenterex.sdk.ui.zenterex

import kotlinx.coroutines.CoroutineScope

class SocketListenerInvocation(
    private val handler: suspend (Map<String, Any?>) -> Unit,
    private val data: Map<String, Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        handler(data)
    }
}
