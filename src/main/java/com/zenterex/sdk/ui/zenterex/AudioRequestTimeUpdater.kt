package com.zenterex.sdk.ui.zenterex

/** Handler that persists the latest audio request timestamp in [state]. */
internal class AudioRequestTimeUpdater(
    private val state: RequestsState,
) : (Long?) -> Unit {
    /**
     * A null time is forwarded as is, so the state receives it unchanged.
     */
    override fun invoke(time: Long?) {
        state.updateAudioRequestTime(time)
    }
}
