/*
 * Passes each new custom text string to the recording state's update method.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordingCustomTextFunction(private val state: RecordingState) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingCustomText(value)
    }
}
