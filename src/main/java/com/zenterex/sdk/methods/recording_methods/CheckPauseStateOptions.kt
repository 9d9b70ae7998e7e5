/*
 * Inputs for checkPauseState; when showAlert is null, a refusal is silent.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.ShowAlert

data class CheckPauseStateOptions(
    val recordingMediaOptions: String,
    val recordingVideoPausesLimit: Int,
    val recordingAudioPausesLimit: Int,
    val pauseRecordCount: Int,
    val showAlert: ShowAlert? = null,
)
