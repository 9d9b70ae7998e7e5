/*
 * Switches the camera to the given device ID, following the same steps as switchAudio with two
 * more guards: audio-only rooms and missing camera permission are refused. A recording blocks the
 * switch only when it is a video recording that is running. The new choice is stored first. If
 * video is on, the stream is recaptured and the track replaced, and a failure restores the earlier
 * device and ID.
 */
package com.zenterex.sdk.methods.stream_methods

suspend fun switchVideo(options: SwitchVideoOptions) {
    val parameters = options.switchVideoParameters.updatedAllParams
    val showAlert = parameters.showAlert
    val preference = options.videoPreference

    if (parameters.audioOnlyRoom) {
        showAlert?.invoke("You cannot turn on your camera in an audio-only event.", "danger", 3000)
        return
    }
    if (!parameters.allowed) {
        showAlert?.invoke("Allow access to your camera before switching it.", "danger", 3000)
        return
    }
    // Example: a running audio recording still allows a camera switch, while a running video
    // recording does not.
    if (parameters.recordingMediaOptions == "video" && recordingRuns(
            parameters.recordStarted, parameters.recordResumed, parameters.recordStopped, parameters.recordPaused,
        )
    ) {
        showAlert?.invoke("Please pause the recording before changing the camera.", "danger", 3000)
        return
    }
    if (preference.isBlank() || preference == parameters.defVideoID) {
        return
    }

    val previous = parameters.userDefaultVideoInputDevice
    val previousDefId = parameters.defVideoID
    parameters.updatePrevVideoInputDevice(previous)
    parameters.updateUserDefaultVideoInputDevice(preference)
    parameters.updateDefVideoID(preference)

    // With video off, the switch ends after storing the choice and nothing is captured.
    if (!parameters.videoAlreadyOn) return
    val device = parameters.device
    try {
        if (device == null) throw IllegalStateException("No WebRTC device.")
        val stream = recaptureAndReplace(
            device = device,
            constraints = mapOf("audio" to false, "video" to mapOf("deviceId" to preference)),
            kind = "video",
            oldStream = parameters.localStreamVideo,
            producers = listOf(parameters.videoProducer, parameters.localVideoProducer),
        )
        parameters.updateLocalStreamVideo(stream)
    } catch (error: Exception) {
        // The earlier choice is restored so the stored ID matches the camera still in use.
        parameters.updateUserDefaultVideoInputDevice(previous)
        parameters.updateDefVideoID(previousDefId)
        showAlert?.invoke("Error switching the camera: ${error.message}", "danger", 3000)
    }
}
