package com.zenterex.sdk.ui.zenterex

/**
 * Toggle screen share
 */
fun toggleScreenShareAction(state: ZenterexGenericState) {
    // Not suspending, so it can be called outside a coroutine.
    state.toggleScreenShare()
}
