/*
 * Decides, from a validation flag, a socket and the last join response, whether to stop the
 * auto-join job or retry joining.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.socket.ResponseJoinRoom
import com.zenterex.sdk.socket.SocketManager

class AutoJoinTripleHandler(
    private val state: ZenterexGenericState,
) {
    suspend fun handle(
        triple: Triple<Boolean, SocketManager?, ResponseJoinRoom>,
    ) {
        val (validated, socket, response) = triple
        if (!validated || socket == null) {
            state.autoJoinJob?.cancel()
            state.autoJoinJob = null
            return
        }
        state.room.refresh()
        // A visible loading modal skips both the cancel and the retry, leaving any existing job as
        // it is.
        if (state.parameters.isLoadingModalVisible) {
            return
        }
        if (response.success == true) {
            state.autoJoinJob?.cancel()
            state.autoJoinJob = null
            return
        }
        state.attemptAutoJoin()
    }
}
