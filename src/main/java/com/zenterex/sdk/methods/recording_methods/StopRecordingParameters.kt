/*
 * Holds the room name, the socket handles, the recording flags and the timer job that a
 * stop-recording routine reads, along with the setter callbacks it writes through, and converts to
 * the whiteboard canvas-stream stopping parameters. The recording flags, the report flags and the
 * timer job are each paired with an update callback, while the whiteboard flags and the media
 * options are read-only here.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.methods.whiteboard_methods.StopCanvasStreamParameters
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

import kotlinx.coroutines.Job

/**
 * State and updaters needed to stop a recording.
 * Updaters are plain (non-suspending) callbacks; some are optional and may be null.
 */
interface StopRecordingParameters {
    val roomName: String
    /**
     * Both sockets are nullable, so callers must handle a missing primary or local connection.
     */
    val socket: SocketManager?
    val localSocket: SocketManager?
    val recordStarted: Boolean
    val recordPaused: Boolean
    val recordStopped: Boolean
    val canPauseResume: Boolean
    val isTimerRunning: Boolean
    /**
     * The timer job is replaced only through updateRecordTimerJob, which also accepts null.
     */
    val recordTimerJob: Job?

    val updateRecordPaused: (Boolean) -> Unit
    val updateRecordStopped: (Boolean) -> Unit
    val updateStartReport: (Boolean) -> Unit
    val updateEndReport: (Boolean) -> Unit
    val updateShowRecordButtons: (Boolean) -> Unit
    val updateRecordStarted: (Boolean) -> Unit
    val updateRecordResumed: (Boolean) -> Unit
    val updateCanRecord: (Boolean) -> Unit
    val updateIsTimerRunning: (Boolean) -> Unit
    val updateCanPauseResume: (Boolean) -> Unit
    val updateRecordElapsedTime: (Int) -> Unit
    val updateRecordingProgressTime: (String) -> Unit
    val updateRecordStartTime: (Long) -> Unit
    val updateRecordTimerJob: (Job?) -> Unit
    val updateRecordState: (String) -> Unit
    /**
     * Only these three updaters are nullable, so callers must invoke them with a safe call.
     */
    val updateClearedToRecord: ((Boolean) -> Unit)?
    val updateClearedToResume: ((Boolean) -> Unit)?
    val updatePauseRecordCount: ((Int) -> Unit)?
    val updateIsRecordingModalVisible: (Boolean) -> Unit

    val whiteboardStarted: Boolean
    val whiteboardEnded: Boolean
    val recordingMediaOptions: String

    val startReport: Boolean
    val endReport: Boolean
    val showAlert: ShowAlert?

    fun asStopCanvasStreamParameters(): StopCanvasStreamParameters?
}
