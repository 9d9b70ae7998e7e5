/*
 * Completes an emit acknowledgment deferred from the first ack argument. JSON objects are
 * converted to maps, and conversion failures are wrapped in SocketException so awaiters see them.
 */
package com.zenterex.sdk.socket

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal fun completeEmitAck(
    args: Array<Any?>,
    deferred: CompletableDeferred<Any?>,
    event: String,
) {
    try {
        when (val response = args.firstOrNull()) {
            is JSONObject -> deferred.complete(SocketDataConverter.toMap(response))
            is Map<*, *> -> @Suppress("UNCHECKED_CAST") deferred.complete(response as Map<String, Any?>)
            else -> deferred.complete(response ?: Unit)
        }
    } catch (e: Exception) {
        deferred.completeExceptionally(
            SocketException(
                "Failed to parse acknowledgment for event '$event': ${e.message}",
                e,
            )
        )
    }
}
