/*
 * Starts the ticker from zero: any earlier job is cancelled and cleared and the elapsed time reset
 * before a new ticker is launched.
 */
package com.zenterex.sdk.methods.recording_methods

suspend fun recordStartTimer(options: RecordStartTimerOptions) {
    val parameters = options.parameters.updatedAllParams
    parameters.recordTimerJob?.cancel()
    parameters.updateRecordTimerJob(null)
    parameters.updateIsTimerRunning(false)
    parameters.updateRecordElapsedTime(0)
    launchRecordTicker(parameters)
}
