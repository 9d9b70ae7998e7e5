/*
 * Suspending action that reads only the audio output preference from the UI options and asks the
 * shared state to switch to it.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.ui.components.media_settings.SwitchAudioOutputOptions

internal class SwitchAudioOutputAction(
    private val state: ZenterexGenericState,
    private val uiOptions: SwitchAudioOutputOptions,
) {
    suspend operator fun invoke() {
        state.switchAudioOutput(uiOptions.audioOutputPreference)
    }
}
