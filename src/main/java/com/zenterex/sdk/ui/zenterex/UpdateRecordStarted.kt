/*
 * Wraps RecordingState.updateRecordStarted as a Boolean function, forwarding each value unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordStarted(
    private val recordingState: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = recordingState.updateRecordStarted(value)
}
