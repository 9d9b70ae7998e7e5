/*
 * Keeps the state's socket listeners in step with the current socket, doing nothing when the same
 * instance arrives again.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.socket.SocketManager

class SocketConnectionHandler(
    private val state: ZenterexGenericState,
) {
    suspend fun handle(socket: SocketManager?) {
        // Uses identity, so null against null also returns early.
        if (state.registeredSocket === socket) {
            return
        }

        if (socket != null) {
            state.ensureSocketListeners(socket)
        } else {
            state.clearSocketListeners(state.registeredSocket)
            state.registeredSocket = null
        }
    }
}
