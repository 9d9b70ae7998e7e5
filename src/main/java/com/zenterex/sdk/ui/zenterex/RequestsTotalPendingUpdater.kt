package com.zenterex.sdk.ui.zenterex

/** Handler that updates the number of pending host requests in [state]. */
internal class RequestsTotalPendingUpdater(
    private val state: RequestsState,
) : (Int) -> Unit {
    /**
     * The count is passed through unchanged; no range check happens here.
     */
    override fun invoke(count: Int) {
        state.updateTotalPending(count)
    }
}
