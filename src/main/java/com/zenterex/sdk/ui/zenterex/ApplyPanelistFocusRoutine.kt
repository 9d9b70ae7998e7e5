/*
 * Sends a panelist focus change to the server over the socket. The acknowledgement's success flag
 * and reason go to applyPanelistFocusResult, launched on the state's scope.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Apply panelist focus setting via socket.
 * Emits `focusPanelists` and handles the acknowledgement on the state's scope.
 */
internal fun CoroutineScope.applyPanelistFocusRoutine(
    manager: SocketManager,
    roomName: String,
    enabled: Boolean,
    muteMic: Boolean,
    muteCamera: Boolean,
    state: ZenterexGenericState,
) {
    try {
        manager.emitWithAck(
            event = "focusPanelists",
            data = mapOf(
                "roomName" to roomName,
                "focusEnabled" to enabled,
                "muteOthersMic" to (enabled && muteMic),
                "muteOthersCamera" to (enabled && muteCamera),
            ),
        ) { response ->
            val payload = (response as? Map<*, *>)?.let { state.toStringAnyMap(it) } ?: emptyMap()
            val success = state.toBooleanLoose(payload["success"])
            val reason = payload["reason"]?.toString()
            // Result handling is launched on state.scope rather than run directly inside the ack
            // callback.
            state.scope.launch {
                applyPanelistFocusResult(success, state, reason, enabled, muteMic, muteCamera)
            }
        }
    } catch (error: Throwable) {
        // Only errors thrown while emitting reach here. A negative acknowledgement is passed on
        // through success instead.
        state.showAlert("Unable to update panelist focus.", "danger")
    }
}
