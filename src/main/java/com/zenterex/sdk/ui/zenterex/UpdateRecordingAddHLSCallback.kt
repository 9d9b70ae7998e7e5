/*
 * Function object forwarding the HLS flag unchanged to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingAddHLSCallback(
    private val state: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.updateRecordingAddHLS(value)
    }
}
