package com.zenterex.sdk.methods.recording_methods

/**
 * Restarts the progress timer after a pause, keeping the seconds already recorded.
 *
 * @return true when a new run started; false when the timer already runs, or the recording is
 * stopped, not started or still paused.
 */
suspend fun recordResumeTimer(options: RecordResumeTimerOptions): Boolean {
    val parameters = options.parameters.updatedAllParams
    if (parameters.isTimerRunning && parameters.recordTimerJob?.isActive == true) {
        return false
    }
    if (!parameters.recordStarted || parameters.recordStopped || parameters.recordPaused) {
        return false
    }
    launchRecordTicker(parameters)
    return true
}
