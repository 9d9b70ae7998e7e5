/*
 * Flips the camera between the front and back facing modes instead of choosing a device ID. The
 * guards match those of switchVideo. The facing mode is then toggled and stored, and if video is
 * on, the stream is recaptured with that mode. On failure, both the current and the previous mode
 * are put back.
 */
package com.zenterex.sdk.methods.stream_methods

suspend fun switchVideoAlt(options: SwitchVideoAltOptions) {
    val parameters = options.switchVideoAltParameters.updatedAllParams
    val showAlert = parameters.showAlert

    if (parameters.audioOnlyRoom) {
        showAlert?.invoke("You cannot turn on your camera in an audio-only event.", "danger", 3000)
        return
    }
    if (!parameters.allowed) {
        showAlert?.invoke("Allow access to your camera before switching it.", "danger", 3000)
        return
    }
    if (parameters.recordingMediaOptions == "video" && recordingRuns(
            parameters.recordStarted, parameters.recordResumed, parameters.recordStopped, parameters.recordPaused,
        )
    ) {
        showAlert?.invoke("Please pause the recording before changing the camera.", "danger", 3000)
        return
    }

    val current = parameters.currentFacingMode
    // Saved so that the previous mode can also be restored if the recapture fails.
    val previousPrev = parameters.prevFacingMode
    // Example: "environment" becomes "user"; "user" or any other value becomes "environment".
    val next = if (current == "environment") "user" else "environment"
    parameters.updatePrevFacingMode(current)
    parameters.updateCurrentFacingMode(next)

    if (!parameters.videoAlreadyOn) return
    val device = parameters.device
    try {
        if (device == null) throw IllegalStateException("No WebRTC device.")
        val stream = recaptureAndReplace(
            device = device,
            constraints = mapOf("audio" to false, "video" to mapOf("facingMode" to next)),
            kind = "video",
            oldStream = parameters.localStreamVideo,
            producers = listOf(parameters.videoProducer, parameters.localVideoProducer),
        )
        parameters.updateLocalStreamVideo(stream)
    } catch (error: Exception) {
        parameters.updateCurrentFacingMode(current)
        parameters.updatePrevFacingMode(previousPrev)
        showAlert?.invoke("Error switching the camera: ${error.message}", "danger", 3000)
    }
}
