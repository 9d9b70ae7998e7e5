package com.zenterex.sdk.socket

/**
 * Handles a failed reconnection by calling the reconnect failed handler.
 */
internal class ReconnectFailedNotifier(private val socket: SocketManagerImpl) {
    /**
     * Runs when the manager gives up reconnecting, after the configured attempts run out.
     */
    suspend fun run() {
        // With no handler registered, the failure passes silently.
        socket.reconnectFailedHandler?.invoke()
    }
}
