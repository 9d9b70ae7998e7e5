package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.ui.zenterex.MessagingState

/**
 * Boolean callback object that sets the messages badge flag.
 */
internal class ReceiveMessageUpdateShowMessagesBadge(
    private val receiver: MessagingState
) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        receiver.updateShowMessagesBadge(p0)
    }
}
