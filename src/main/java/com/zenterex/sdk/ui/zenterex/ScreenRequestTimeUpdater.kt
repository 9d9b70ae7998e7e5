package com.zenterex.sdk.ui.zenterex

/** Handler that persists the latest screen request timestamp in [state]. */
internal class ScreenRequestTimeUpdater(
    private val state: RequestsState,
) : (Long?) -> Unit {
    /**
     * A null time is forwarded as is, so the state receives it unchanged.
     */
    override fun invoke(time: Long?) {
        state.updateScreenRequestTime(time)
    }
}
