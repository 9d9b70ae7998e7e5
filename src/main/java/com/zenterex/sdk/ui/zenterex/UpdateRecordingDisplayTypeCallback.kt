/*
 * Function object passing the display type string straight to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingDisplayTypeCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingDisplayType(value)
    }
}
