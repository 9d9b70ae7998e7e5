/*
 * Wraps the state's updateRecordingAddText so a Boolean callback can switch it on or off.
 */
package com.zenterex.sdk.ui.zenterex

internal class RecordingAddTextFunction(private val state: RecordingState) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.updateRecordingAddText(value)
    }
}
