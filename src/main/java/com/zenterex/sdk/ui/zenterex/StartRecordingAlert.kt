/*
 * Starts a recording with parameters built from the state when the call runs, and shows any
 * failure as a danger alert.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.StartRecordingOptions
import com.zenterex.sdk.methods.recording_methods.startRecording

internal suspend fun startRecordingAlert(state: ZenterexGenericState) {
    try {
        startRecording(StartRecordingOptions(state.createStartRecordingParameters()))
    } catch (error: Throwable) {
        state.showAlert(
            message = error.message ?: "Unable to start recording.",
            type = "danger",
        )
    }
}
