package com.zenterex.sdk.ui.zenterex

/**
 * Utility that reports the outcome of a whiteboard lifecycle event. When [success] is `true`, the
 * supplied [onSuccess] callback is executed. Otherwise the helper surfaces an error using either the
 * provided [reason] or [failureMessage].
 */
internal suspend fun reportWhiteboardLifecycleResult(
    success: Boolean,
    onSuccess: () -> Unit,
    state: ZenterexGenericState,
    reason: String? = null,
    failureMessage: String,
) {
    if (success) {
        onSuccess()
    } else {
        // A non-null reason always takes precedence over the fixed failureMessage.
        val message = reason ?: failureMessage
        // Failures only raise an alert; onSuccess is never called on this path.
        state.showAlert(message, type = "danger")
    }
}
