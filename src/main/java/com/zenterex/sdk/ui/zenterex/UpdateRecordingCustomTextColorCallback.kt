/*
 * Function object forwarding a custom text colour string, unvalidated, to the recording state's
 * matching updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingCustomTextColorCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingCustomTextColor(value)
    }
}
