/*
 * Builds the option objects for the virtual background, whiteboard configuration and whiteboard
 * modals, binding each callback back to this state. Visibility and lists are read when an object
 * is built, so an object reflects the state at that moment. Starting, updating and stopping the
 * whiteboard all go through updateWhiteboard. updateWhiteboard emits to the server and changes
 * local whiteboard and modal state only inside the acknowledgement handler, and only on success.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.background.VirtualBackgroundProcessorFactory
import com.zenterex.sdk.model.BackgroundType
import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.model.WhiteboardUser
import com.zenterex.sdk.ui.components.background.BackgroundModalProps
import com.zenterex.sdk.ui.components.whiteboard.ConfigureWhiteboardModalOptions
import com.zenterex.sdk.ui.components.whiteboard.WhiteboardModalOptions
import com.zenterex.sdk.webrtc.AndroidWebRtcDevice
import kotlinx.coroutines.launch

fun ZenterexGenericState.createBackgroundModalProps(): BackgroundModalProps {
    val selected = parameters.selectedBackground
    // None and blur are always offered, and a selected background not in that list is appended so
    // it stays shown.
    val offered = listOf(VirtualBackground(BackgroundType.NONE), VirtualBackground(BackgroundType.BLUR))
    return BackgroundModalProps(
        isVisible = modals.isBackgroundModalVisible,
        backgrounds = if (selected != null && selected !in offered) offered + selected else offered,
        selectedBackground = selected,
        onApply = { background ->
            if (connectivity.virtualBackgroundProcessor == null) {
                // The processor is created on the first apply and kept afterwards. The context is
                // null when the device is not an AndroidWebRtcDevice.
                connectivity.virtualBackgroundProcessor =
                    VirtualBackgroundProcessorFactory.create((parameters.device as? AndroidWebRtcDevice)?.appContext)
            }
            BackgroundApplyHandler(this).onBackgroundApply(background)
            notifyParametersChanged()
        },
        onPreview = BackgroundPreviewAction(),
        onClose = { modals.updateIsBackgroundModalVisible(false) },
    )
}

private fun ZenterexGenericState.updateWhiteboard(users: List<WhiteboardUser>, status: String) {
    // Without a socket nothing is emitted and an alert is shown.
    val socket = connectivity.socket ?: return showAlert("Socket connection is not established.", "danger")
    socket.emitWithAck(
        "updateWhiteboard",
        mapOf("whiteboardUsers" to users.map { it.toMap() }, "roomName" to room.roomName, "status" to status),
    ) { answer ->
        val map = (answer as? Map<*, *>)?.let { toStringAnyMap(it) } ?: emptyMap()
        // The answer is handled in a coroutine launched on scope.
        scope.launch {
            reportWhiteboardLifecycleResult(
                success = toBooleanLoose(map["success"]),
                onSuccess = {
                    whiteboard.updateUsers(users)
                    when (status) {
                        "started" -> {
                            whiteboard.updateStarted(true)
                            whiteboard.updateEnded(false)
                            modals.updateIsConfigureWhiteboardModalVisible(false)
                            modals.updateIsWhiteboardModalVisible(true)
                        }
                        "ended" -> {
                            whiteboard.updateStarted(false)
                            whiteboard.updateEnded(true)
                            modals.updateIsWhiteboardModalVisible(false)
                        }
                    }
                    showAlert("Whiteboard ${if (status == "updated") "users updated" else status}.", "success", 2000)
                },
                state = this@updateWhiteboard,
                reason = map["reason"]?.toString(),
                failureMessage = "Unable to update the whiteboard.",
            )
        }
    }
}

fun ZenterexGenericState.createConfigureWhiteboardModalOptions(): ConfigureWhiteboardModalOptions =
    ConfigureWhiteboardModalOptions(
        isVisible = modals.isConfigureWhiteboardModalVisible,
        participants = room.participants,
        whiteboardUsers = whiteboard.users,
        whiteboardStarted = whiteboard.whiteboardStarted,
        whiteboardEnded = whiteboard.whiteboardEnded,
        onStartWhiteboard = { users -> updateWhiteboard(users, "started") },
        onUpdateWhiteboardUsers = { users -> updateWhiteboard(users, "updated") },
        onStopWhiteboard = { updateWhiteboard(whiteboard.users, "ended") },
        onClose = { modals.updateIsConfigureWhiteboardModalVisible(false) },
    )

fun ZenterexGenericState.createWhiteboardModalOptions(): WhiteboardModalOptions =
    WhiteboardModalOptions(
        isVisible = modals.isWhiteboardModalVisible,
        parameters = WhiteboardParamsAdapter(
            emitWhiteboardAction = { action, payload ->
                val socket = connectivity.socket
                if (socket != null) {
                    // Board actions are emitted without waiting for an answer, and they are
                    // dropped silently when no socket exists.
                    scope.launch {
                        socket.emit("updateBoardAction", mapOf("action" to action, "payload" to payload, "roomName" to room.roomName))
                    }
                }
            },
            state = this,
        ),
        onClose = { modals.updateIsWhiteboardModalVisible(false) },
    )
