/*
 * Wraps state-created stop-recording parameters in options and suspends on stopRecording; failures
 * are not caught here.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.StopRecordingOptions
import com.zenterex.sdk.methods.recording_methods.stopRecording

suspend fun recordButtonsTouchStopRecording(state: ZenterexGenericState) {
    val options = StopRecordingOptions(state.createStopRecordingParameters())
    stopRecording(options)
}
