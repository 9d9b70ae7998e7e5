/*
 * Sends a permission configuration to the server. When the acknowledgement reports success, it
 * stores the configuration in the state's permission config and shows a confirmation. Otherwise it
 * shows the server's reason or a fallback message.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.PermissionConfig
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Apply permission configuration via socket.
 */
internal fun CoroutineScope.applyPermissionConfigRoutine(
    manager: SocketManager,
    configValues: Map<String, Any?>,
    roomName: String,
    state: ZenterexGenericState,
) {
    try {
        manager.emitWithAck(
            event = "updatePermissionConfig",
            data = mapOf(
                "config" to configValues,
                "roomName" to roomName,
            ),
        ) { response ->
            val payload = (response as? Map<*, *>)?.let { state.toStringAnyMap(it) } ?: emptyMap()
            val success = state.toBooleanLoose(payload["success"])
            val reason = payload["reason"]?.toString()
            state.scope.launch {
                if (success) {
                    // The local config is replaced only after the server accepts it, so a rejected
                    // update leaves the previous value in place.
                    state._permissionConfig.value = PermissionConfig(configValues)
                    state.showAlert("Permission configuration updated", "success", 2000)
                } else {
                    // A missing or null reason falls back to the generic text, shown for 3000
                    // instead of 2000 on success.
                    state.showAlert(reason ?: "Failed to update permission configuration.", "danger", 3000)
                }
            }
        }
    } catch (error: Throwable) {
        // This covers errors thrown while emitting. A rejection from the server is handled in the
        // callback above.
        state.showAlert("Unable to update permission configuration.", "danger")
    }
}
