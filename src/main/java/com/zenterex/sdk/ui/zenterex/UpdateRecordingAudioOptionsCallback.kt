/*
 * Function object passing the audio option string straight to the recording state's updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingAudioOptionsCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingAudioOptions(value)
    }
}
