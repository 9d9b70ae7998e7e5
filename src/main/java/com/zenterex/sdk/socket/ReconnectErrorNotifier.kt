/*
 * Wraps the first reconnection-error argument in a SocketException for the socket's error handler,
 * if one is set.
 */
package com.zenterex.sdk.socket

/**
 * Handles a reconnection error by calling the error handler.
 */
internal class ReconnectErrorNotifier(
    private val args: Array<out Any?>,
    private val socket: SocketManagerImpl
) {
    suspend fun run() {
        val error = args.getOrNull(0)
        // Exceptions become the cause; other values, or a missing argument shown as "unknown", go
        // into the message.
        val ex = if (error is Exception) {
            SocketException("Reconnection error", error)
        } else {
            SocketException("Reconnection error: ${error ?: "unknown"}")
        }
        socket.errorHandler?.invoke(ex)
    }
}
