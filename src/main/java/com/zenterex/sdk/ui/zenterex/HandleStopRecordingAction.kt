package com.zenterex.sdk.ui.zenterex

/**
 * Stops the recording from the broadcast recording controls.
 *
 * - Calls `ZenterexGenericState.handleStopRecording()`.
 */
suspend fun handleStopRecordingAction(
    state: ZenterexGenericState,
) {
    // Suspends until the state's stop handler returns; any exception it throws reaches the caller.
    state.handleStopRecording()
}
