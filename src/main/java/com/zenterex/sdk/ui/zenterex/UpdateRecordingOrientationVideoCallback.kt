/*
 * Function object forwarding the video orientation string, unvalidated, to the recording state's
 * matching updater.
 */
package com.zenterex.sdk.ui.zenterex

internal class UpdateRecordingOrientationVideoCallback(
    private val state: RecordingState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.updateRecordingOrientationVideo(value)
    }
}
