package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.model.ShowAlert
import kotlinx.coroutines.Job

/**
 * State and updaters the recording progress timer reads and writes. The elapsed time is kept as
 * the seconds recorded before the current run plus the time since recordStartTime, so a pause
 * only has to fold the running part into recordElapsedTime.
 */
interface RecordStartTimerParameters {
    val roomName: String
    val showAlert: ShowAlert?
    val recordStarted: Boolean
    val recordPaused: Boolean
    val recordResumed: Boolean
    val recordStopped: Boolean

    /** Epoch milliseconds at which the current (unpaused) run began. */
    val recordStartTime: Long
    /** Seconds recorded before the current run. */
    val recordElapsedTime: Int
    val isTimerRunning: Boolean
    val canPauseResume: Boolean
    val recordTimerJob: Job?

    val updateRecordingProgressTime: (String) -> Unit
    val updateRecordStartTime: (Long) -> Unit
    val updateRecordElapsedTime: (Int) -> Unit
    val updateIsTimerRunning: (Boolean) -> Unit
    val updateCanPauseResume: (Boolean) -> Unit
    val updateRecordTimerJob: (Job?) -> Unit
    val updateRecordStopped: (Boolean) -> Unit

    /** Read on every tick, so the ticker sees pause and stop as soon as they are set. */
    val updatedAllParams: RecordStartTimerParameters
}
