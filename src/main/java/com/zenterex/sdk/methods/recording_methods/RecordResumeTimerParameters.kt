package com.zenterex.sdk.methods.recording_methods

/**
 * The resume timer works on the same state as the start timer; only the snapshot type differs.
 */
interface RecordResumeTimerParameters : RecordStartTimerParameters {
    override val updatedAllParams: RecordResumeTimerParameters
}
