package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.ShowAlert

/**
 * The pause limits are per media type; pauseRecordCount is the number of pauses already made in
 * this recording.
 */
data class CheckPauseStateOptions(
    val recordingMediaOptions: String,
    val recordingVideoPausesLimit: Int,
    val recordingAudioPausesLimit: Int,
    val pauseRecordCount: Int,
    val showAlert: ShowAlert? = null,
)
