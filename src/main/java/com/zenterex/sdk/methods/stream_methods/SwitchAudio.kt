/*
 * Switches the microphone to the given device ID. It refuses while a recording is running and
 * ignores a blank or unchanged ID. It then stores the new choice and, if audio is on, recaptures
 * the stream and swaps the track in both audio producers. A failed recapture puts back the earlier
 * device and ID and shows an alert.
 */
package com.zenterex.sdk.methods.stream_methods

suspend fun switchAudio(options: SwitchAudioOptions) {
    val parameters = options.switchAudioParameters.updatedAllParams
    val showAlert = parameters.showAlert
    val preference = options.audioPreference

    if (recordingRuns(parameters.recordStarted, parameters.recordResumed, parameters.recordStopped, parameters.recordPaused)) {
        showAlert?.invoke("Please pause the recording before changing the microphone.", "danger", 3000)
        return
    }
    if (preference.isBlank() || preference == parameters.defAudioID) {
        return
    }

    val previous = parameters.userDefaultAudioInputDevice
    val previousDefId = parameters.defAudioID
    // The choice is stored before any capture, so it takes effect even when audio is off and
    // nothing is recaptured.
    parameters.updatePrevAudioInputDevice(previous)
    parameters.updateUserDefaultAudioInputDevice(preference)
    parameters.updateDefAudioID(preference)

    if (!parameters.audioAlreadyOn) return
    val device = parameters.device
    try {
        if (device == null) throw IllegalStateException("No WebRTC device.")
        val stream = recaptureAndReplace(
            device = device,
            constraints = mapOf("audio" to mapOf("deviceId" to preference), "video" to false),
            kind = "audio",
            oldStream = parameters.localStream,
            producers = listOf(parameters.audioProducer, parameters.localAudioProducer),
        )
        parameters.updateLocalStream(stream)
    } catch (error: Exception) {
        parameters.updateUserDefaultAudioInputDevice(previous)
        parameters.updateDefAudioID(previousDefId)
        showAlert?.invoke("Error switching the microphone: ${error.message}", "danger", 3000)
    }
}
