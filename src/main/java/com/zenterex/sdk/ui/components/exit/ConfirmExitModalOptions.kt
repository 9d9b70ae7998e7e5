package com.zenterex.sdk.ui.components.exit

/**
 * Options of a [ConfirmExitModal]: whether it shows, its texts, and the handlers of its buttons.
 * A non-null onLeave adds a third button (a host leaving without ending the room).
 */
data class ConfirmExitModalOptions(
    val isVisible: Boolean,
    val message: String = "Are you sure you want to exit?",
    val confirmLabel: String = "Exit",
    val cancelLabel: String = "Cancel",
    val leaveLabel: String = "Leave room",
    val onConfirm: () -> Unit = {},
    val onClose: () -> Unit = {},
    val onLeave: (() -> Unit)? = null,
)
