/*
 * Function object forwarding the name-tags flag unchanged to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingNameTagsCallback(
    private val state: RecordingState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.updateRecordingNameTags(value)
    }
}
