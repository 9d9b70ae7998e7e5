/*
 * Exposes MessagingState.updateShowMessagesBadge as a Boolean callback, passing each value through
 * unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class ReceiveMessageUpdateShowMessagesBadge(
    private val receiver: MessagingState
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateShowMessagesBadge(value)
    }
}
