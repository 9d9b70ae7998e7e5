/*
 * Function object passing the video type string straight to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingVideoTypeCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingVideoType(value)
    }
}
