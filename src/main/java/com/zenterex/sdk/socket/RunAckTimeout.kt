/*
 * Waits out the ack timeout, then sends the callback an error map unless the shared completed flag
 * was already set.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.util.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

internal suspend fun runAckTimeout(
    timeoutMillis: Long,
    completed: AtomicBoolean,
    event: String,
    callback: (Any?) -> Unit,
) {
    delay(timeoutMillis)
    // The atomic claim means the callback runs at most once from here, and never once the flag is
    // set.
    if (completed.compareAndSet(false, true)) {
        Logger.w("SocketManager", "Acknowledgment timeout for event '$event' after ${timeoutMillis}ms")
        callback(mapOf("error" to "Acknowledgment timeout for event '$event'"))
    }
}
