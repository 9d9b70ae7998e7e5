package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters

class RecordingState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var recordStarted by mutableStateOf(parameters.recordStarted)
        private set
    var recordPaused by mutableStateOf(parameters.recordPaused)
        private set
    var recordResumed by mutableStateOf(parameters.recordResumed)
        private set
    var recordStopped by mutableStateOf(parameters.recordStopped)
        private set
    var showRecordButtons by mutableStateOf(parameters.showRecordButtons)
        private set
    var canRecord by mutableStateOf(parameters.canRecord)
        private set
    var clearedToRecord by mutableStateOf(parameters.clearedToRecord)
        private set
    var recordingProgressTime by mutableStateOf(parameters.recordingProgressTime)
        private set
    var recordingAddHLS by mutableStateOf(parameters.recordingAddHLS)
        private set
    var recordingNameTags by mutableStateOf(parameters.recordingNameTags)
        private set
    var recordingAddText by mutableStateOf(parameters.recordingAddText)
        private set
    var recordingAudioOptions by mutableStateOf(parameters.recordingAudioOptions)
        private set
    var recordingVideoOptions by mutableStateOf(parameters.recordingVideoOptions)
        private set
    var recordingMediaOptions by mutableStateOf(parameters.recordingMediaOptions)
        private set
    var recordingBackgroundColor by mutableStateOf(parameters.recordingBackgroundColor)
        private set
    var recordingCustomTextColor by mutableStateOf(parameters.recordingCustomTextColor)
        private set
    var recordingNameTagsColor by mutableStateOf(parameters.recordingNameTagsColor)
        private set
    var recordingDisplayType by mutableStateOf(parameters.recordingDisplayType)
        private set
    var recordingOrientationVideo by mutableStateOf(parameters.recordingOrientationVideo)
        private set
    var recordingVideoType by mutableStateOf(parameters.recordingVideoType)
        private set
    var recordingCustomText by mutableStateOf(parameters.recordingCustomText)
        private set
    var recordingCustomTextPosition by mutableStateOf(parameters.recordingCustomTextPosition)
        private set

    fun updateRecordStarted(value: Boolean) {
        recordStarted = value
        parameters.updateRecordStarted(value)
        notifier()
    }

    fun updateRecordPaused(value: Boolean) {
        recordPaused = value
        parameters.updateRecordPaused(value)
        notifier()
    }

    fun updateRecordResumed(value: Boolean) {
        recordResumed = value
        parameters.recordResumed = value
        notifier()
    }

    fun updateShowRecordButtons(value: Boolean) {
        showRecordButtons = value
        parameters.showRecordButtons = value
        notifier()
    }

    fun updateCanRecord(value: Boolean) {
        canRecord = value
        parameters.canRecord = value
        notifier()
    }

    fun updateClearedToRecord(value: Boolean) {
        clearedToRecord = value
        parameters.clearedToRecord = value
        notifier()
    }

    fun updateRecordingProgressTime(value: String) {
        recordingProgressTime = value
        parameters.recordingProgressTime = value
    }

    fun updateRecordingAddHLS(value: Boolean) {
        recordingAddHLS = value
        parameters.recordingAddHLS = value
    }

    fun updateRecordingNameTags(value: Boolean) {
        recordingNameTags = value
        parameters.recordingNameTags = value
    }

    fun updateRecordingAddText(value: Boolean) {
        recordingAddText = value
        parameters.recordingAddText = value
    }

    fun updateRecordingAudioOptions(value: String) {
        recordingAudioOptions = value
        parameters.recordingAudioOptions = value
    }

    fun updateRecordingVideoOptions(value: String) {
        recordingVideoOptions = value
        parameters.recordingVideoOptions = value
    }

    fun updateRecordingMediaOptions(value: String) {
        recordingMediaOptions = value
        parameters.recordingMediaOptions = value
    }

    fun updateRecordingBackgroundColor(value: String) {
        recordingBackgroundColor = value
        parameters.recordingBackgroundColor = value
    }

    fun updateRecordingCustomTextColor(value: String) {
        recordingCustomTextColor = value
        parameters.recordingCustomTextColor = value
    }

    fun updateRecordingNameTagsColor(value: String) {
        recordingNameTagsColor = value
        parameters.recordingNameTagsColor = value
    }

    fun updateRecordingDisplayType(value: String) {
        recordingDisplayType = value
        parameters.recordingDisplayType = value
    }

    fun updateRecordingOrientationVideo(value: String) {
        recordingOrientationVideo = value
        parameters.recordingOrientationVideo = value
    }

    fun updateRecordingVideoType(value: String) {
        recordingVideoType = value
        parameters.recordingVideoType = value
    }

    fun updateRecordingCustomText(value: String) {
        recordingCustomText = value
        parameters.recordingCustomText = value
    }

    fun updateRecordingCustomTextPosition(value: String) {
        recordingCustomTextPosition = value
        parameters.recordingCustomTextPosition = value
    }

    fun refresh() {
        recordStarted = parameters.recordStarted
        recordPaused = parameters.recordPaused
        recordResumed = parameters.recordResumed
        recordStopped = parameters.recordStopped
        showRecordButtons = parameters.showRecordButtons
        canRecord = parameters.canRecord
        clearedToRecord = parameters.clearedToRecord
        recordingProgressTime = parameters.recordingProgressTime
        recordingAddHLS = parameters.recordingAddHLS
        recordingNameTags = parameters.recordingNameTags
        recordingAddText = parameters.recordingAddText
        recordingAudioOptions = parameters.recordingAudioOptions
        recordingVideoOptions = parameters.recordingVideoOptions
        recordingMediaOptions = parameters.recordingMediaOptions
        recordingBackgroundColor = parameters.recordingBackgroundColor
        recordingCustomTextColor = parameters.recordingCustomTextColor
        recordingNameTagsColor = parameters.recordingNameTagsColor
        recordingDisplayType = parameters.recordingDisplayType
        recordingOrientationVideo = parameters.recordingOrientationVideo
        recordingVideoType = parameters.recordingVideoType
        recordingCustomText = parameters.recordingCustomText
        recordingCustomTextPosition = parameters.recordingCustomTextPosition
    }
}
