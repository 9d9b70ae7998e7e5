package com.zenterex.sdk.ui.zenterex

/**
 * Toggle audio (mute/unmute)
 */
suspend fun toggleAudioAction(state: ZenterexGenericState) {
    // Suspends until the state finishes toggling; exceptions reach the caller uncaught.
    state.performToggleAudio()
}
