/*
 * Function object passing the video option string straight to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingVideoOptionsCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingVideoOptions(value)
    }
}
