package com.zenterex.sdk.ui.zenterex

/**
 * Updates the recording from the broadcast recording controls.
 *
 * - Calls `ZenterexGenericState.handleUpdateRecording()`.
 */
suspend fun handleUpdateRecordingAction(
    state: ZenterexGenericState,
) {
    // Suspends until the state's update handler returns; any exception it throws reaches the
    // caller.
    state.handleUpdateRecording()
}
