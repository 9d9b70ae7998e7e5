/*
 * State that updateRecording needs on top of the timer state: the sockets, the recording
 * parameters sent on resume, the pause limits and count, and setters for the pause and resume
 * flags and the status shown.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.socket.SocketManager

interface UpdateRecordingParameters : RecordResumeTimerParameters {
    val userRecordingParams: UserRecordingParams
    val socket: SocketManager?
    val localSocket: SocketManager?
    val recordingMediaOptions: String
    val recordingVideoPausesLimit: Int
    val recordingAudioPausesLimit: Int
    val pauseRecordCount: Int

    val updateRecordPaused: (Boolean) -> Unit
    val updateRecordResumed: (Boolean) -> Unit
    val updateClearedToResume: (Boolean) -> Unit
    /**
     * Called with the count plus one after each pause the server accepts.
     */
    val updatePauseRecordCount: (Int) -> Unit
    val updateRecordState: (String) -> Unit
    val updateIsRecordingModalVisible: (Boolean) -> Unit

    override val updatedAllParams: UpdateRecordingParameters
}
