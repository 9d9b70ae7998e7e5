/*
 * Suspending action that builds poll-creation options from the held poll, room name and the
 * state's socket, then hands them to handleCreatePoll. Alerts and poll-modal visibility changes
 * made during creation go back to the same state through the passed lambda and callback.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.polls_methods.HandleCreatePollOptions
import com.zenterex.sdk.methods.polls_methods.handleCreatePoll
import com.zenterex.sdk.model.Poll

internal class CreatePollAction(
    private val poll: Poll,
    private val state: ZenterexGenericState,
    private val roomName: String,
    private val onComplete: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        try {
            val options = HandleCreatePollOptions(
                poll = poll,
                socket = state.connectivity.socket,
                roomName = roomName,
                showAlert = { message, type, duration ->
                    state.showAlert(message, type, duration)
                },
                setPollModalVisible = SetPollModalVisibleCallback(state),
            )
            handleCreatePoll(options)
        } catch (error: Throwable) {
            // A throwable with no message falls back to fixed text, so a danger alert is still
            // shown.
            val message = error.message ?: "Unable to create poll"
            state.showAlert(message, "danger")
        } finally {
            // Runs after success and failure alike, so the caller's completion hook always fires
            // once.
            onComplete?.invoke()
        }
    }
}
