package com.zenterex.sdk.methods.display_settings_methods

import com.zenterex.sdk.consumers.OnScreenChangesOptions

/** Display types from the widest ("all") to the narrowest ("video"). */
private val displayTypeOrder = listOf("all", "media", "video")

/**
 * Applies the display settings chosen in the display settings modal (the parameters' getters
 * carry the chosen values) and closes the modal.
 *
 * While the host records, the meeting may not show more than the recording does, and a
 * video-optimized recording needs a video-optimized meeting; such a choice is refused with an
 * alert and the previous display type and full-display flag are restored. A change of display
 * type or full display relays the grid through onScreenChanges and becomes the new "previous"
 * pair.
 */
suspend fun modifyDisplaySettings(options: ModifyDisplaySettingsOptions) {
    val parameters = options.parameters
    val showAlert = parameters.getShowAlert()
    val meetingDisplayType = parameters.getMeetingDisplayType()
    val forceFullDisplay = parameters.getForceFullDisplay()
    val prevMeetingDisplayType = parameters.getPrevMeetingDisplayType()
    val prevForceFullDisplay = parameters.getPrevForceFullDisplay()

    parameters.updateIsDisplaySettingsModalVisible(false)

    val recording = (parameters.getRecordStarted() || parameters.getRecordResumed()) &&
        !parameters.getRecordStopped() && !parameters.getRecordPaused()
    if (parameters.getIslevel() == "2" && recording) {
        val recordingType = parameters.getRecordingDisplayType()
        val recordingRank = displayTypeOrder.indexOf(recordingType)
        val meetingRank = displayTypeOrder.indexOf(meetingDisplayType)
        val widerThanRecording = recordingRank >= 0 && meetingRank >= 0 && meetingRank < recordingRank
        val optimizationLost = parameters.getRecordingVideoOptimized() && !parameters.getMeetingVideoOptimized()
        if (widerThanRecording || optimizationLost) {
            val message = if (widerThanRecording) {
                "The meeting display type cannot be '$meetingDisplayType' while the recording display type is '$recordingType'."
            } else {
                "The meeting must stay video optimized while a video-optimized recording runs."
            }
            showAlert?.invoke(message, "danger", 3000)
            parameters.updateMeetingDisplayType(prevMeetingDisplayType)
            parameters.updateForceFullDisplay(prevForceFullDisplay)
            if (optimizationLost) parameters.updateMeetingVideoOptimized(true)
            return
        }
    }

    parameters.updateMeetingDisplayType(meetingDisplayType)
    parameters.updateAutoWave(parameters.getAutoWave())
    parameters.updateForceFullDisplay(forceFullDisplay)
    parameters.updateMeetingVideoOptimized(parameters.getMeetingVideoOptimized())

    val changed = meetingDisplayType != prevMeetingDisplayType || forceFullDisplay != prevForceFullDisplay
    if (changed) {
        parameters.updateFirstAll(meetingDisplayType != "all")
        parameters.updateUpdateMainWindow(true)
        parameters.onScreenChanges(OnScreenChangesOptions(changed = true, parameters = parameters))
        parameters.updatePrevForceFullDisplay(forceFullDisplay)
        parameters.updatePrevMeetingDisplayType(meetingDisplayType)
    }
}
