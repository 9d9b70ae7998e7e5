/*
 * Carries the values and callbacks for an exit-confirmation modal; only leaveLabel and onLeave
 * have defaults, and onLeave stays null unless a caller supplies one.
 */
package com.zenterex.sdk.ui.zenterex

data class ConfirmExitModalProps(
    val state: ZenterexGenericState,
    val isVisible: Boolean,
    val memberName: String,
    val roomName: String,
    val isHost: Boolean,
    val message: String,
    val confirmLabel: String,
    val leaveLabel: String = "Leave room",
    val onLeave: (() -> Unit)? = null,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
)
