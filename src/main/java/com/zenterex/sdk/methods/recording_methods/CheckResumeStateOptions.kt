/*
 * Inputs for checkResumeState; unlike the pause check, these carry no alert callback.
 */
package com.zenterex.sdk.methods.recording_methods

data class CheckResumeStateOptions(
    val recordingMediaOptions: String,
    val recordingVideoPausesLimit: Int,
    val recordingAudioPausesLimit: Int,
    val pauseRecordCount: Int,
)
