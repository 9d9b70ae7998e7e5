package com.zenterex.sdk.methods.recording_methods

import com.zenterex.sdk.methods.utils.formatElapsedTime
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The recording timers tick here, apart from the caller's scope, so a start call can return. */
internal val recordTimerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Seconds recorded so far: the earlier runs plus the current one while the timer runs. */
internal fun RecordStartTimerParameters.recordedSeconds(now: Long = System.currentTimeMillis()): Long {
    val running = if (isTimerRunning && recordStartTime > 0) (now - recordStartTime) / 1000 else 0
    return recordElapsedTime + running
}

/**
 * Starts a run of the ticker: marks the timer running from now and updates the progress text
 * every second until the recording is paused or stopped, or the job is cancelled.
 */
internal fun launchRecordTicker(parameters: RecordStartTimerParameters): Job {
    parameters.updateRecordStartTime(System.currentTimeMillis())
    parameters.updateIsTimerRunning(true)
    parameters.updateCanPauseResume(true)
    parameters.updateRecordingProgressTime(formatElapsedTime(parameters.updatedAllParams.recordedSeconds()))
    val job = recordTimerScope.launch {
        while (isActive) {
            delay(1000)
            val current = parameters.updatedAllParams
            if (current.recordPaused || current.recordStopped || !current.recordStarted) {
                current.updateIsTimerRunning(false)
                break
            }
            current.updateRecordingProgressTime(formatElapsedTime(current.recordedSeconds()))
        }
    }
    parameters.updateRecordTimerJob(job)
    return job
}

/** Ends the current run, folding its seconds into recordElapsedTime. */
internal fun stopRecordTicker(parameters: RecordStartTimerParameters) {
    val current = parameters.updatedAllParams
    if (current.isTimerRunning) {
        current.updateRecordElapsedTime(current.recordedSeconds().toInt())
    }
    current.recordTimerJob?.cancel()
    current.updateRecordTimerJob(null)
    current.updateIsTimerRunning(false)
}

/** The connection recording requests go to: the main socket, else the local one. */
internal fun recordingSocket(socket: SocketManager?, localSocket: SocketManager?): SocketManager? =
    socket ?: localSocket
