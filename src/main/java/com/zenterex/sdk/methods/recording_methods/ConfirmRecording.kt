/*
 * Checks the chosen recording settings against what the room allows. If they pass, it stores them
 * as the user's recording parameters and marks the recording as confirmed. Each failing check goes
 * through refuse, which clears the confirmed flag, shows a danger alert and returns false, so only
 * the first failing rule is reported. All values are read from updatedAllParams, not from the
 * object passed in.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.DispSpecs
import com.zenterex.sdk.model.MainSpecs
import com.zenterex.sdk.model.UserRecordingParams

/**
 * Ordered from widest to narrowest, so a lower index means the display shows more.
 */
private val displayTypeOrder = listOf("all", "media", "video")

suspend fun confirmRecording(options: ConfirmRecordingOptions): Boolean {
    val parameters = options.parameters.updatedAllParams
    val showAlert = parameters.showAlert

    // Shared exit for every failed rule, so a refusal always clears an earlier confirmation.
    fun refuse(message: String): Boolean {
        parameters.updateConfirmedToRecord(false)
        showAlert?.invoke(message, "danger", 3000)
        return false
    }

    // The rules guarded by isVideo are skipped for audio recordings; the all-participants audio
    // rule applies whatever the media option.
    val isVideo = parameters.recordingMediaOptions == "video"
    if (isVideo && !parameters.recordingVideoParticipantsSupport && parameters.recordingVideoOptions == "all") {
        return refuse("You are not allowed to record the videos of other participants.")
    }
    if (!parameters.recordingAllParticipantsSupport && parameters.recordingAudioOptions == "all") {
        return refuse("You are not allowed to record other participants' audio.")
    }
    if (isVideo &&
        !parameters.recordingSupportForOtherOrientation &&
        parameters.recordingOrientationVideo != parameters.recordingPreferredOrientation
    ) {
        return refuse("You are not allowed to record in the ${parameters.recordingOrientationVideo} orientation.")
    }
    if (isVideo && !parameters.recordingMultiFormatsSupport && parameters.recordingVideoType == "all") {
        return refuse("You are not allowed to record in multiple formats.")
    }
    // The recording may not show more than the meeting itself shows.
    val recordingRank = displayTypeOrder.indexOf(parameters.recordingDisplayType)
    val meetingRank = displayTypeOrder.indexOf(parameters.meetingDisplayType)
    // Example: recording "all" (rank 0) while the meeting shows "video" (rank 2) is refused. A
    // type not in the list gets rank -1 and skips the check.
    if (isVideo && recordingRank >= 0 && meetingRank >= 0 && recordingRank < meetingRank) {
        return refuse(
            "The recording display type cannot be '${parameters.recordingDisplayType}' while the meeting " +
                "display type is '${parameters.meetingDisplayType}'.",
        )
    }

    // Reached only when every rule passed; copies the current settings into the main and display
    // specs.
    parameters.updateUserRecordingParams(
        UserRecordingParams(
            mainSpecs = MainSpecs(
                mediaOptions = parameters.recordingMediaOptions,
                audioOptions = parameters.recordingAudioOptions,
                videoOptions = parameters.recordingVideoOptions,
                videoType = parameters.recordingVideoType,
                videoOptimized = parameters.recordingVideoOptimized,
                recordingDisplayType = parameters.recordingDisplayType,
                addHLS = parameters.recordingAddHLS,
            ),
            dispSpecs = DispSpecs(
                nameTags = parameters.recordingNameTags,
                backgroundColor = parameters.recordingBackgroundColor,
                nameTagsColor = parameters.recordingNameTagsColor,
                orientationVideo = parameters.recordingOrientationVideo,
            ),
        ),
    )
    // Set after the parameters are stored; startRecording refuses to start while its
    // confirmedToRecord is false.
    parameters.updateConfirmedToRecord(true)
    showAlert?.invoke("Recording settings confirmed.", "success", 2000)
    return true
}
