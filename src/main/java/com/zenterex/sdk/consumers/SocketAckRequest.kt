/*
 * Sends an event and waits for its acknowledgement. The answer must be a map, and any error entry
 * becomes an exception. nestedMap pulls out a required sub-map.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

internal suspend fun requestAck(
    socket: SocketManager,
    event: String,
    data: Map<String, Any?>,
): Map<String, Any?> {
    val answer = socket.emitWithAckAndWait(event, data)
    @Suppress("UNCHECKED_CAST")
    val map = answer as? Map<String, Any?>
        ?: throw IllegalStateException("No answer to '$event'")
    // Any non-null error value fails the request, even when other keys are present.
    map["error"]?.let { error ->
        throw IllegalStateException("'$event' failed: $error")
    }
    return map
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.nestedMap(key: String): Map<String, Any?> =
    this[key] as? Map<String, Any?>
        ?: throw IllegalStateException("Answer has no '$key'")
