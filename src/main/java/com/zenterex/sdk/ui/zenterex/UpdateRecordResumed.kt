/*
 * Wraps RecordingState.updateRecordResumed as a Boolean function, forwarding each value unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordResumed(
    private val recordingState: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = recordingState.updateRecordResumed(value)
}
