/*
 * Function object passing the name-tag colour string straight to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingNameTagsColorCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingNameTagsColor(value)
    }
}
