/*
 * Passes each chosen custom text position string to the recording state unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordingCustomTextPositionFunction(private val state: RecordingState) :
    (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingCustomTextPosition(value)
    }
}
