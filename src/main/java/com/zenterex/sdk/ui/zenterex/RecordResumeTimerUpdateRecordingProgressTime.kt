/*
 * Wraps RecordingState.updateRecordingProgressTime as a String function, passing each value
 * through without any change.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordResumeTimerUpdateRecordingProgressTime(
    private val recordingState: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) = recordingState.updateRecordingProgressTime(value)
}
