package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

/**
 * Emits [event] and waits for the server's answer as a map; an answer holding "error" (or no map
 * at all) becomes an exception, so callers only see usable answers.
 */
internal suspend fun requestAck(
    socket: SocketManager,
    event: String,
    data: Map<String, Any?>,
): Map<String, Any?> {
    val answer = socket.emitWithAckAndWait(event, data)
    @Suppress("UNCHECKED_CAST")
    val map = answer as? Map<String, Any?>
        ?: throw IllegalStateException("No answer to '$event'")
    map["error"]?.let { error ->
        throw IllegalStateException("'$event' failed: $error")
    }
    return map
}

/**
 * Reads a nested map from an ack answer, e.g. the "params" of createWebRtcTransport and consume.
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.nestedMap(key: String): Map<String, Any?> =
    this[key] as? Map<String, Any?>
        ?: throw IllegalStateException("Answer has no '$key'")
