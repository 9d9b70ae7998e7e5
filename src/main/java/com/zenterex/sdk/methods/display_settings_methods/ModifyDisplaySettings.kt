/*
 * Applies the meeting display settings chosen in the display-settings modal, which it closes
 * first. When the user is level "2" and a recording is running, it rejects a display type ranked
 * before the recording's or a loss of video optimization, and restores the previous values.
 * Otherwise it writes the current values back through the update setters. Only if the display type
 * or force-full flag differs from the stored previous values does it trigger a screen change and
 * store the new values as previous.
 */
package com.zenterex.sdk.methods.display_settings_methods

import com.zenterex.sdk.consumers.OnScreenChangesOptions

/**
 * Index order used to compare display types; a type missing from this list gets -1, which turns
 * the comparison off.
 */
private val displayTypeOrder = listOf("all", "media", "video")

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
        // For example, recording "video" (rank 2) with meeting "media" (rank 1) is rejected, while
        // meeting "video" with recording "all" passes.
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
