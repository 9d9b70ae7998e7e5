/*
 * Holds the recording flags and settings. Each property is delegated through mirror to the
 * matching ZenterexParameters property. The update methods fall into three groups. Only started
 * and paused also call the parameters' own update methods. The first six setters, from started
 * through clearedToRecord, call notifier after assigning. Progress time and all recording settings
 * are assigned without calling notifier.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters

class RecordingState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    /**
     * Stays true while a recording is paused. RecordingModal combines it with recordStopped to
     * decide whether a recording is running.
     */
    var recordStarted by mirror(ZenterexParameters::recordStarted)
    var recordPaused by mirror(ZenterexParameters::recordPaused)
    var recordResumed by mirror(ZenterexParameters::recordResumed)
    var recordStopped by mirror(ZenterexParameters::recordStopped)
    var showRecordButtons by mirror(ZenterexParameters::showRecordButtons)
    var canRecord by mirror(ZenterexParameters::canRecord)
    var clearedToRecord by mirror(ZenterexParameters::clearedToRecord)
    /**
     * Held as a display string. RoomSocketEvents resets it to "00:00:00" when a recording stops.
     */
    var recordingProgressTime by mirror(ZenterexParameters::recordingProgressTime)
    var recordingAddHLS by mirror(ZenterexParameters::recordingAddHLS)
    var recordingNameTags by mirror(ZenterexParameters::recordingNameTags)
    var recordingAddText by mirror(ZenterexParameters::recordingAddText)
    var recordingAudioOptions by mirror(ZenterexParameters::recordingAudioOptions)
    var recordingVideoOptions by mirror(ZenterexParameters::recordingVideoOptions)
    var recordingMediaOptions by mirror(ZenterexParameters::recordingMediaOptions)
    var recordingBackgroundColor by mirror(ZenterexParameters::recordingBackgroundColor)
    var recordingCustomTextColor by mirror(ZenterexParameters::recordingCustomTextColor)
    var recordingNameTagsColor by mirror(ZenterexParameters::recordingNameTagsColor)
    var recordingDisplayType by mirror(ZenterexParameters::recordingDisplayType)
    var recordingOrientationVideo by mirror(ZenterexParameters::recordingOrientationVideo)
    var recordingVideoType by mirror(ZenterexParameters::recordingVideoType)
    var recordingCustomText by mirror(ZenterexParameters::recordingCustomText)
    var recordingCustomTextPosition by mirror(ZenterexParameters::recordingCustomTextPosition)

    /**
     * The mirrored property is assigned first, then parameters.updateRecordStarted is called, then
     * notifier.
     */
    fun updateRecordStarted(value: Boolean) { recordStarted = value; parameters.updateRecordStarted(value); notifier() }
    fun updateRecordPaused(value: Boolean) { recordPaused = value; parameters.updateRecordPaused(value); notifier() }
    /**
     * Unlike the started and paused setters, this one does not call a parameters update method. It
     * only assigns the property and notifies.
     */
    fun updateRecordResumed(value: Boolean) { recordResumed = value; notifier() }
    fun updateShowRecordButtons(value: Boolean) { showRecordButtons = value; notifier() }
    fun updateCanRecord(value: Boolean) { canRecord = value; notifier() }
    fun updateClearedToRecord(value: Boolean) { clearedToRecord = value; notifier() }
    /**
     * This setter and every setter below it assign the property without calling notifier.
     */
    fun updateRecordingProgressTime(value: String) { recordingProgressTime = value }
    fun updateRecordingAddHLS(value: Boolean) { recordingAddHLS = value }
    fun updateRecordingNameTags(value: Boolean) { recordingNameTags = value }
    fun updateRecordingAddText(value: Boolean) { recordingAddText = value }
    fun updateRecordingAudioOptions(value: String) { recordingAudioOptions = value }
    fun updateRecordingVideoOptions(value: String) { recordingVideoOptions = value }
    fun updateRecordingMediaOptions(value: String) { recordingMediaOptions = value }
    fun updateRecordingBackgroundColor(value: String) { recordingBackgroundColor = value }
    fun updateRecordingCustomTextColor(value: String) { recordingCustomTextColor = value }
    fun updateRecordingNameTagsColor(value: String) { recordingNameTagsColor = value }
    fun updateRecordingDisplayType(value: String) { recordingDisplayType = value }
    fun updateRecordingOrientationVideo(value: String) { recordingOrientationVideo = value }
    fun updateRecordingVideoType(value: String) { recordingVideoType = value }
    fun updateRecordingCustomText(value: String) { recordingCustomText = value }
    fun updateRecordingCustomTextPosition(value: String) { recordingCustomTextPosition = value }
}
