/*
 * Asks the server, through an acknowledged socket emit, to replace the room's panelists with an
 * empty list, then acts on the reply. The ack callback turns the response into a map, treating a
 * non-map reply as empty, and reads the success flag loosely. On success it empties the local
 * panelist list and resets the focus and mute-others flags together; otherwise it shows the
 * server's reason or a fallback message. An exception thrown while emitting shows a generic danger
 * alert instead.
 */
package com.zenterex.sdk.ui.zenterex

import kotlinx.coroutines.launch

internal class ClearAllPanelistsAction(
    private val socket: com.zenterex.sdk.socket.SocketManager,
    private val roomName: String,
    private val state: ZenterexGenericState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runCatching {
            socket.emitWithAck(
                "updatePanelists",
                mapOf("panelists" to emptyList<Any>(), "roomName" to roomName),
            ) { response ->
                val payload = (response as? Map<*, *>)?.let(state::toStringAnyMap) ?: emptyMap()
                val success = state.toBooleanLoose(payload["success"])
                val reason = payload["reason"]?.toString()
                // State writes and alerts run in state.scope, not in the scope argument or
                // directly inside the ack callback.
                state.scope.launch {
                    if (success) {
                        state._panelists.value = emptyList()
                        state._panelistsFocused.value = false
                        state._muteOthersMic.value = false
                        state._muteOthersCamera.value = false
                        state.showAlert(message = "Panelists cleared.", type = "success", duration = 2000)
                    } else {
                        state.showAlert(
                            message = reason ?: "Failed to clear panelists.",
                            type = "danger",
                            duration = 3000,
                        )
                    }
                }
            }
        }.onFailure {
            state.showAlert(message = "Unable to clear panelists.", type = "danger")
        }
    }
}
