/*
 * Confirms a recording with parameters built from the state when the call runs, and shows any
 * thrown error as an alert instead of letting it escape.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.ConfirmRecordingOptions
import com.zenterex.sdk.methods.recording_methods.confirmRecording

internal suspend fun confirmRecordingAlert(state: ZenterexGenericState) {
    try {
        confirmRecording(ConfirmRecordingOptions(state.createConfirmRecordingParameters()))
    } catch (error: Throwable) {
        state.showAlert(
            message = error.message ?: "Unable to confirm recording.",
            type = "danger",
        )
    }
}
