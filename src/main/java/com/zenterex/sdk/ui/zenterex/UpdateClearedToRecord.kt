/*
 * Wraps RecordingState.updateClearedToRecord as a Boolean function, passing each value straight
 * through.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateClearedToRecord(
    private val recordingState: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = recordingState.updateClearedToRecord(value)
}
