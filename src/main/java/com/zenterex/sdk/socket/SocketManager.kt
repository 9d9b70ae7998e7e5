package com.zenterex.sdk.socket

import com.zenterex.sdk.model.SocketConfig

/** Default time an acknowledged emit waits for the server's answer. */
const val DEFAULT_ACK_TIMEOUT_MS: Long = 10_000L

/**
 * A socket.io connection to the signalling server.
 *
 * Received events reach their [SocketEventHandler] as a map; acks reach their callback as a map
 * (a JSON object answer), as another plain value, or as `{"error": ...}` when no answer came in
 * time. Connection events go to the handler properties.
 */
interface SocketManager {
    /** The server-assigned socket id; null until connected. */
    val id: String?
    val isConnected: Boolean

    var connectHandler: (suspend () -> Unit)?
    var disconnectHandler: (suspend (reason: String) -> Unit)?
    var errorHandler: (suspend (SocketException) -> Unit)?
    /** Called after a successful reconnection, with the number of attempts it took. */
    var reconnectHandler: (suspend (attempt: Int) -> Unit)?
    var reconnectAttemptHandler: (suspend (attempt: Int) -> Unit)?
    var reconnectFailedHandler: (suspend () -> Unit)?

    /**
     * Opens a connection to [url] (closing any previous one). [auth] goes in the socket.io
     * handshake (`socket.handshake.auth` on the server). With [SocketConfig.waitForConnectionSuccess]
     * it returns once connected, or fails on a connection error or after [SocketConfig.timeout].
     */
    suspend fun connect(
        url: String,
        config: SocketConfig = SocketConfig(),
        auth: Map<String, String> = emptyMap(),
    ): Result<Unit>

    /** Adds a handler for [event]; handlers added before [connect] are attached when it connects. */
    fun on(event: String, handler: SocketEventHandler)

    /** Removes every handler of [event]. */
    fun off(event: String)

    suspend fun emit(event: String, data: Map<String, Any?> = emptyMap())

    /**
     * Emits and calls [ack] once, with the server's answer or, after [timeoutMillis], with
     * `{"error": "Acknowledgment timeout ..."}`. [ack] runs on the socket's event thread.
     */
    fun emitWithAck(
        event: String,
        data: Map<String, Any?>,
        timeoutMillis: Long = DEFAULT_ACK_TIMEOUT_MS,
        ack: (Any?) -> Unit,
    )

    /**
     * Emits and suspends until the server answers: a JSON object answer comes back as a
     * Map<String, Any?>, no or a null answer as Unit. Throws [SocketException] when not connected,
     * when the answer cannot be read, or after [timeoutMillis].
     */
    suspend fun emitWithAckAndWait(
        event: String,
        data: Map<String, Any?> = emptyMap(),
        timeoutMillis: Long = DEFAULT_ACK_TIMEOUT_MS,
    ): Any?

    /** Closes the connection and drops every event handler. */
    fun disconnect()
}
