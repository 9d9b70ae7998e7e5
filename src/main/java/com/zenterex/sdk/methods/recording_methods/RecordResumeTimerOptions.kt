/*
 * Wraps the parameters that recordResumeTimer reads.
 */
package com.zenterex.sdk.methods.recording_methods

data class RecordResumeTimerOptions(val parameters: RecordResumeTimerParameters)
