/*
 * Decides whether a paused recording may resume, using the same limit as checkPauseState.
 */
package com.zenterex.sdk.methods.recording_methods

suspend fun checkResumeState(options: CheckResumeStateOptions): Boolean {
    val limit = pausesLimit(
        options.recordingMediaOptions,
        options.recordingVideoPausesLimit,
        options.recordingAudioPausesLimit,
    )
    // Uses <=, so a count equal to the limit may still resume.
    return options.pauseRecordCount <= limit
}
