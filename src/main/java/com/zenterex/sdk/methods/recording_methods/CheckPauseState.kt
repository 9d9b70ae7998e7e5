package com.zenterex.sdk.methods.recording_methods

/** The pause limit for the recording's media type ("video" or anything else = audio). */
internal fun pausesLimit(mediaOptions: String, videoLimit: Int, audioLimit: Int): Int =
    if (mediaOptions == "video") videoLimit else audioLimit

/**
 * Tells whether one more pause is allowed: the pauses made so far must be below the limit for the
 * recording's media type. A refusal is shown as an alert.
 */
suspend fun checkPauseState(options: CheckPauseStateOptions): Boolean {
    val limit = pausesLimit(
        options.recordingMediaOptions,
        options.recordingVideoPausesLimit,
        options.recordingAudioPausesLimit,
    )
    if (options.pauseRecordCount < limit) {
        return true
    }
    options.showAlert?.invoke(
        "You have reached the limit of pauses - you can choose to stop recording.",
        "danger",
        3000,
    )
    return false
}
