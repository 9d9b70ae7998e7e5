package com.zenterex.sdk.methods.recording_methods

/**
 * Starts the recording progress timer from zero: any earlier ticker is cancelled, the elapsed
 * time is reset and a new 1-second ticker updates the progress text ("HH:MM:SS").
 */
suspend fun recordStartTimer(options: RecordStartTimerOptions) {
    val parameters = options.parameters.updatedAllParams
    parameters.recordTimerJob?.cancel()
    parameters.updateRecordTimerJob(null)
    parameters.updateIsTimerRunning(false)
    parameters.updateRecordElapsedTime(0)
    launchRecordTicker(parameters)
}
