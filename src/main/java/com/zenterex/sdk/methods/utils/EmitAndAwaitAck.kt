/*
 * Turns a socket emit with an acknowledgement callback into a suspending call that returns the
 * answer as a string-keyed map, and reads the two fields callers check on it: a loosely parsed
 * success flag and a reason.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.toLooseBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun SocketManager.emitAndAwaitAck(
    event: String,
    data: Map<String, Any?>,
): Map<String, Any?> = suspendCancellableCoroutine { continuation ->
    emitWithAck(event, data) { response ->
        val map = (response as? Map<*, *>)
            ?.entries
            ?.associate { (key, value) -> key.toString() to value }
            .orEmpty()
        // The isActive check stops a second resume if the callback fires again, and stops a resume
        // after the caller was cancelled.
        if (continuation.isActive) continuation.resume(map)
    }
}

internal fun Map<String, Any?>.ackSucceeded(): Boolean = this["success"].toLooseBoolean()

internal fun Map<String, Any?>.ackReason(): String? =
    (this["reason"] ?: this["error"])?.toString()?.takeIf { it.isNotBlank() }
