package com.zenterex.sdk.ui.zenterex

/** Handler that records the latest chat request status string in [state]. */
internal class ChatRequestStateUpdater(
    private val state: RequestsState,
) : (String) -> Unit {
    /**
     * The status string is stored as given, with no validation.
     */
    override fun invoke(requestState: String) {
        state.updateChatRequestState(requestState)
    }
}
