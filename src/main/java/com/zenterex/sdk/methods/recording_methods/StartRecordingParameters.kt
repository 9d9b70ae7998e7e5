/*
 * Gathers the inputs for starting a recording into one interface that extends the canvas-capture,
 * report, start-timer and resume-timer parameter sets. Flags are read-only here; changes go
 * through the update callbacks.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.consumers.RePortParameters
import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamParameters
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.model.UserRecordingParams
import com.zenterex.sdk.socket.SocketManager

interface StartRecordingParameters : CaptureCanvasStreamParameters, RePortParameters, RecordStartTimerParameters,
        RecordResumeTimerParameters {
    override val roomName: String
    val userRecordingParams: UserRecordingParams
    /**
     * Recording requests use socket when it is non-null, else localSocket, as chosen by
     * recordingSocket.
     */
    override val socket: SocketManager?
    override val localSocket: SocketManager?
    val updateIsRecordingModalVisible: (Boolean) -> Unit
    val confirmedToRecord: Boolean
    override val showAlert: ShowAlert?
    val recordingMediaOptions: String
    val videoAlreadyOn: Boolean
    val audioAlreadyOn: Boolean
    /**
     * launchRecordTicker ends its loop and clears the running flag once recordPaused or
     * recordStopped is true, or recordStarted is false.
     */
    override val recordStarted: Boolean
    override val recordPaused: Boolean
    override val recordResumed: Boolean
    override val recordStopped: Boolean
    val startReport: Boolean
    val endReport: Boolean
    val canRecord: Boolean
    val updateClearedToRecord: (Boolean) -> Unit
    val updateRecordStarted: (Boolean) -> Unit
    val updateRecordPaused: (Boolean) -> Unit
    val updateRecordResumed: (Boolean) -> Unit
    val updateStartReport: (Boolean) -> Unit
    val updateEndReport: (Boolean) -> Unit
    val updateCanRecord: (Boolean) -> Unit
    /**
     * Receives the formatted elapsed time when a ticker run starts and after each one-second tick.
     */
    override val updateRecordingProgressTime: (String) -> Unit
    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val rePort: suspend (RePortOptions) -> Unit
    val recordStartTimer: suspend (RecordStartTimerOptions) -> Unit
    val recordResumeTimer: suspend (RecordResumeTimerOptions) -> Boolean
    /**
     * The ticker rereads this on every tick to see the latest flags.
     */
    override val updatedAllParams: StartRecordingParameters
}
