/*
 * Recording state and setters shared by the timer functions. The started, paused and stopped flags
 * decide whether a ticker may run, and recordTimerJob holds the running ticker so it can be
 * cancelled.
 */
package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.ShowAlert
import kotlinx.coroutines.Job

interface RecordStartTimerParameters {
    val roomName: String
    val showAlert: ShowAlert?
    val recordStarted: Boolean
    val recordPaused: Boolean
    val recordResumed: Boolean
    val recordStopped: Boolean

    val recordStartTime: Long
    val recordElapsedTime: Int
    val isTimerRunning: Boolean
    val canPauseResume: Boolean
    /**
     * Set to null once a ticker is cancelled by a restart or a stop.
     */
    val recordTimerJob: Job?

    val updateRecordingProgressTime: (String) -> Unit
    val updateRecordStartTime: (Long) -> Unit
    val updateRecordElapsedTime: (Int) -> Unit
    val updateIsTimerRunning: (Boolean) -> Unit
    val updateCanPauseResume: (Boolean) -> Unit
    val updateRecordTimerJob: (Job?) -> Unit
    val updateRecordStopped: (Boolean) -> Unit

    val updatedAllParams: RecordStartTimerParameters
}
