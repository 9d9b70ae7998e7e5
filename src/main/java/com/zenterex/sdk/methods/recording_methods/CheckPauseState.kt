/*
 * Decides whether one more pause is allowed by comparing the pauses so far with the video or audio
 * limit, and shows an alert when the limit is reached.
 */
package com.zenterex.sdk.methods.recording_methods

/**
 * Any media option other than "video" uses the audio limit.
 */
internal fun pausesLimit(mediaOptions: String, videoLimit: Int, audioLimit: Int): Int =
    if (mediaOptions == "video") videoLimit else audioLimit

suspend fun checkPauseState(options: CheckPauseStateOptions): Boolean {
    val limit = pausesLimit(
        options.recordingMediaOptions,
        options.recordingVideoPausesLimit,
        options.recordingAudioPausesLimit,
    )
    // Example: with a limit of 3, counts 0 to 2 pass and a count of 3 is refused.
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
