/*
 * Adapts a SocketManager to SocketLike; isConnected and id are read from the socket on every
 * access.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.SocketLike
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.runBlocking

private class SocketLikeAdapter(
    private val socket: SocketManager,
) : SocketLike {
    override val isConnected: Boolean
        get() = socket.isConnected

    override val id: String?
        get() = socket.id

    override fun emit(event: String, data: Map<String, Any?>) {
        // The caller's thread is held until socket.emit finishes inside runBlocking.
        runBlocking {
            socket.emit(event, data)
        }
    }

    override fun emitWithAck(
        event: String,
        data: Map<String, Any?>,
        ack: (Map<String, Any?>) -> Unit,
    ) {
        socket.emitWithAck(event, data) { response: Any? ->
            @Suppress("UNCHECKED_CAST")
            val mapped = (response as? Map<String, Any?>) ?: emptyMap()
            ack(mapped)
        }
    }
}
