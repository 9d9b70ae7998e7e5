/*
 * State that confirmRecording reads: the user's chosen recording settings, the room's permissions
 * for them, and callbacks that store the confirmed result.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.UserRecordingParams

interface ConfirmRecordingParameters {
    val showAlert: ShowAlert?
    val recordingMediaOptions: String
    val recordingAudioOptions: String
    val recordingVideoOptions: String
    val recordingVideoType: String
    val recordingDisplayType: String
    val recordingVideoOptimized: Boolean
    val recordingAddHLS: Boolean
    val recordingNameTags: Boolean
    val recordingBackgroundColor: String
    val recordingNameTagsColor: String
    val recordingOrientationVideo: String
    val meetingDisplayType: String

    // What the room allows.
    val recordingVideoParticipantsSupport: Boolean
    val recordingAllParticipantsSupport: Boolean
    val recordingSupportForOtherOrientation: Boolean
    val recordingPreferredOrientation: String
    val recordingMultiFormatsSupport: Boolean

    /**
     * Called once, with the specs built from the fields above, after every rule has passed.
     */
    val updateUserRecordingParams: (UserRecordingParams) -> Unit
    val updateConfirmedToRecord: (Boolean) -> Unit

    /**
     * A fresh view of the same state; confirmRecording reads every value through it.
     */
    val updatedAllParams: ConfirmRecordingParameters
}
