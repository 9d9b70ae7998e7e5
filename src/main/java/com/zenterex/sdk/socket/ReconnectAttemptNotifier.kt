package com.zenterex.sdk.socket

/**
 * Handles a reconnect attempt by calling the reconnect attempt handler.
 */
internal class ReconnectAttemptNotifier(
    private val args: Array<out Any?>,
    private val socket: SocketManagerImpl
) {
    /**
     * Runs once per reconnect attempt event. Without a registered handler, the event is dropped.
     */
    suspend fun run() {
        // A missing or non-Int first argument falls back to attempt 0 instead of throwing.
        val attempt = (args.getOrNull(0) as? Int) ?: 0
        socket.reconnectAttemptHandler?.invoke(attempt)
    }
}
