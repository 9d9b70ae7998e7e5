/*
 * Declares the contract for a socket client. connect returns a Result, events reach per-name
 * callbacks and lifecycle handler properties, and emits come in three forms: fire-and-forget,
 * acknowledged through a callback, and acknowledged by suspending.
 */
package com.zenterex.sdk.socket

import com.zenterex.sdk.model.SocketConfig

/**
 * Ten seconds, the default wait for an acknowledgment in both ack methods.
 */
const val DEFAULT_ACK_TIMEOUT_MS: Long = 10_000L

interface SocketManager {
    val id: String?
    val isConnected: Boolean

    var connectHandler: (suspend () -> Unit)?
    var disconnectHandler: (suspend (reason: String) -> Unit)?
    var errorHandler: (suspend (SocketException) -> Unit)?
    var reconnectHandler: (suspend (attempt: Int) -> Unit)?
    var reconnectAttemptHandler: (suspend (attempt: Int) -> Unit)?
    var reconnectFailedHandler: (suspend () -> Unit)?

    suspend fun connect(
        url: String,
        config: SocketConfig = SocketConfig(),
        auth: Map<String, String> = emptyMap(),
    ): Result<Unit>

    fun on(event: String, handler: SocketEventHandler)

    fun off(event: String)

    suspend fun emit(event: String, data: Map<String, Any?> = emptyMap())

    /**
     * Delivers the acknowledgment through the ack callback instead of suspending.
     */
    fun emitWithAck(
        event: String,
        data: Map<String, Any?>,
        timeoutMillis: Long = DEFAULT_ACK_TIMEOUT_MS,
        ack: (Any?) -> Unit,
    )

    suspend fun emitWithAckAndWait(
        event: String,
        data: Map<String, Any?> = emptyMap(),
        timeoutMillis: Long = DEFAULT_ACK_TIMEOUT_MS,
    ): Any?

    fun disconnect()
}
