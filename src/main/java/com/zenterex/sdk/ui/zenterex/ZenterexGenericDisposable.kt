/*
 * Releases a Compose effect: dispose starts a reset of the connection on a background coroutine,
 * then nulls the parameter and option callbacks.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZenterexGenericDisposable(
    private val state: ZenterexGenericState,
    private val options: ZenterexGenericOptions
) : DisposableEffectResult {

    override fun dispose() {
        // Cleanup connection
        CoroutineScope(Dispatchers.Default).launch {
            // The launched reset is not awaited, so the callbacks below may be cleared while it
            // still runs.
            try {
                state.closeAndReset()
            } catch (e: Exception) {
                // Errors during reset are ignored
            }
        }

        // Clear parameter callbacks
        state.parameters.onParticipantsUpdated = null
        state.parameters.onOtherGridStreamsUpdated = null
        state.parameters.onAudioOnlyStreamsUpdated = null
        state.parameters.onRecordingStateChanged = null

        // Clear options callbacks
        options.onToggleAudio = null
        // Options drop their handler references as well.
        options.onToggleVideo = null
        options.onToggleScreenShare = null
        options.onShowModal = null
    }
}
