/*
 * State and callbacks for configuring a whiteboard session: visibility, the participants, the
 * current whiteboard users, started and ended flags, and handlers to start with a user list,
 * update the users, stop and close.
 */
package com.zenterex.sdk.ui.components.whiteboard

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.WhiteboardUser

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
