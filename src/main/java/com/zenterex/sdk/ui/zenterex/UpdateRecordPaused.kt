/*
 * Wraps RecordingState.updateRecordPaused as a Boolean function, forwarding each value unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordPaused(
    private val recordingState: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = recordingState.updateRecordPaused(value)
}
