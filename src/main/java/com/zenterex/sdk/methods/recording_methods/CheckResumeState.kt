package com.zenterex.sdk.methods.recording_methods

/**
 * Tells whether a paused recording may resume: the pauses made so far must not exceed the limit
 * for the recording's media type.
 */
suspend fun checkResumeState(options: CheckResumeStateOptions): Boolean {
    val limit = pausesLimit(
        options.recordingMediaOptions,
        options.recordingVideoPausesLimit,
        options.recordingAudioPausesLimit,
    )
    return options.pauseRecordCount <= limit
}
