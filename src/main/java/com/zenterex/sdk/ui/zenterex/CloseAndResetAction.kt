package com.zenterex.sdk.ui.zenterex

/**
 * Close and reset connection
 */
suspend fun closeAndResetAction(state: ZenterexGenericState) {
    try {
        // Any exception from the reset is swallowed, so callers never see a failure.
        state.closeAndReset()
    } catch (e: Exception) {
        // Errors during reset are ignored
    }
}
