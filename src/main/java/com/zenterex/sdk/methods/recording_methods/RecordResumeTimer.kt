/*
 * Relaunches the recording ticker after a pause; unlike recordStartTimer, it does not clear the
 * elapsed time first.
 */
package com.zenterex.sdk.methods.recording_methods

suspend fun recordResumeTimer(options: RecordResumeTimerOptions): Boolean {
    val parameters = options.parameters.updatedAllParams
    // Both flags must agree before a running ticker is assumed, so a stale flag alone does not
    // block a relaunch.
    if (parameters.isTimerRunning && parameters.recordTimerJob?.isActive == true) {
        return false
    }
    if (!parameters.recordStarted || parameters.recordStopped || parameters.recordPaused) {
        return false
    }
    launchRecordTicker(parameters)
    return true
}
