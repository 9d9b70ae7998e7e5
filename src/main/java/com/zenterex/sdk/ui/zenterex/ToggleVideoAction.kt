package com.zenterex.sdk.ui.zenterex

/**
 * Toggle video (on/off)
 */
suspend fun toggleVideoAction(state: ZenterexGenericState) {
    // Suspends until the state finishes toggling the video.
    state.performToggleVideo()
}
