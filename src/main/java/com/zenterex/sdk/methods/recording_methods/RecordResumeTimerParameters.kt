/*
 * The start-timer state, narrowed so that updatedAllParams returns this type.
 */
package com.zenterex.sdk.methods.recording_methods

interface RecordResumeTimerParameters : RecordStartTimerParameters {
    override val updatedAllParams: RecordResumeTimerParameters
}
