package com.zenterex.sdk.ui.zenterex

/** Handler that persists the latest video request timestamp in [state]. */
internal class VideoRequestTimeUpdater(
    private val state: RequestsState,
) : (Long?) -> Unit {
    /**
     * A null time is forwarded as is, so the state receives it unchanged.
     */
    override fun invoke(time: Long?) {
        state.updateVideoRequestTime(time)
    }
}
