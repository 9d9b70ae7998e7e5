/*
 * Creates update-recording parameters from the state on each call, wraps them in options and
 * awaits updateRecording; errors propagate.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.UpdateRecordingOptions
import com.zenterex.sdk.methods.recording_methods.updateRecording

suspend fun recordButtonsTouchUpdateRecording(state: ZenterexGenericState) {
    val options = UpdateRecordingOptions(state.createUpdateRecordingParameters())
    updateRecording(options)
}
