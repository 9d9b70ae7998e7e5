package com.zenterex.sdk.socket

/**
 * Handles a failed reconnection by calling the reconnect failed handler.
 */
internal class ReconnectFailedLambda(private val socket: SocketManagerImpl) {
    suspend fun run() {
        // With no handler registered, the failure passes silently.
        socket.reconnectFailedHandler?.invoke()
    }
}
