/*
 * Texts and callbacks for the exit confirmation dialog; the leave button appears only when onLeave
 * is non-null, and the other callbacks default to no-ops.
 */
package com.zenterex.sdk.ui.components.exit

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
