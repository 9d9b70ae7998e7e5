package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.ui.zenterex.MessagingState

// ReceiveMessage delegates
internal class ReceiveMessageUpdateMessages(
    private val receiver: MessagingState
) : (List<com.zenterex.sdk.model.Message>) -> Unit {
    /**
     * The full message list is handed to the receiver in one call.
     */
    override fun invoke(p0: List<com.zenterex.sdk.model.Message>) {
        receiver.updateMessages(p0)
    }
}
