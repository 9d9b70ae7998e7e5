/*
 * Function object forwarding a background colour string, unvalidated, to the recording state's
 * matching updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingBackgroundColorCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingBackgroundColor(value)
    }
}
