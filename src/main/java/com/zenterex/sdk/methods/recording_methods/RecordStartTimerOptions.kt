/*
 * Wraps the parameters that recordStartTimer reads.
 */
package com.zenterex.sdk.methods.recording_methods

data class RecordStartTimerOptions(val parameters: RecordStartTimerParameters)
