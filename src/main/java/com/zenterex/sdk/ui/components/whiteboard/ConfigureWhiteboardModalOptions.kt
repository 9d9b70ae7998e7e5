package com.zenterex.sdk.ui.components.whiteboard

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.WhiteboardUser

/**
 * Options of the configure-whiteboard modal: the participants the host can pick, the current
 * whiteboard users and status, and the actions of its buttons (start with the picked users, save
 * the users of a running board, stop the board, close).
 */
data class ConfigureWhiteboardModalOptions(
    val isVisible: Boolean,
    val participants: List<Participant>,
    val whiteboardUsers: List<WhiteboardUser>,
    val whiteboardStarted: Boolean,
    val whiteboardEnded: Boolean,
    val onStartWhiteboard: (List<WhiteboardUser>) -> Unit,
    val onUpdateWhiteboardUsers: (List<WhiteboardUser>) -> Unit,
    val onStopWhiteboard: () -> Unit,
    val onClose: () -> Unit,
)
