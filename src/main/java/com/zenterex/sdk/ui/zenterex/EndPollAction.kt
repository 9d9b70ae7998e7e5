package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.polls_methods.HandleEndPollOptions
import com.zenterex.sdk.methods.polls_methods.handleEndPoll

/**
 * Ends the poll identified by [pollId] using the current socket connection. Failures are shown as
 * an alert, and [onComplete] is invoked afterwards in every case.
 */
internal suspend fun endPollAction(
    pollId: String,
    state: ZenterexGenericState,
    roomName: String,
    onComplete: (() -> Unit)? = null,
) {
    try {
        handleEndPoll(
            options = HandleEndPollOptions(
                pollId = pollId,
                socket = state.connectivity.socket,
                showAlert = { message, type, duration ->
                    state.showAlert(message = message, type = type, duration = duration)
                },
                roomName = roomName,
                setPollModalVisible = { visible ->
                    state.setPollModalVisible(visible)
                },
            ),
        )
    } catch (throwable: Throwable) {
        // A thrown error whose message is null falls back to a fixed text, so an alert is always
        // shown.
        state.showAlert(throwable.message ?: "Unable to end poll", type = "danger")
    } finally {
        // Runs from finally, so the caller's completion hook fires after success, an alert, or an
        // exception.
        onComplete?.invoke()
    }
}
