/*
 * Wraps RecordingState.updateRecordingProgressTime as a String function, passing each value
 * straight through.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingProgressTime(
    private val recordingState: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) = recordingState.updateRecordingProgressTime(value)
}
