package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.toLooseBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Emits [event] with [data] and suspends until the server's acknowledgement arrives. The ack is
 * returned as a string-keyed map (empty when the server answered with something else); a throw
 * from emitWithAck itself propagates.
 */
internal suspend fun SocketManager.emitAndAwaitAck(
    event: String,
    data: Map<String, Any?>,
): Map<String, Any?> = suspendCancellableCoroutine { continuation ->
    emitWithAck(event, data) { response ->
        val map = (response as? Map<*, *>)
            ?.entries
            ?.associate { (key, value) -> key.toString() to value }
            .orEmpty()
        if (continuation.isActive) continuation.resume(map)
    }
}

/** True when the ack map carries a truthy "success" entry. */
internal fun Map<String, Any?>.ackSucceeded(): Boolean = this["success"].toLooseBoolean()

/** The ack's "reason" entry, or its "error" entry (a timed-out ack), if any. */
internal fun Map<String, Any?>.ackReason(): String? =
    (this["reason"] ?: this["error"])?.toString()?.takeIf { it.isNotBlank() }
