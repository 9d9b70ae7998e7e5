/*
 * Adapts a MessagingState into a callback taking a list of Message, handed to updateMessages.
 */
package com.zenterex.sdk.ui.zenterex

internal class ReceiveMessageUpdateMessages(
    private val receiver: MessagingState
) : (List<com.zenterex.sdk.model.Message>) -> Unit {
    override fun invoke(value: List<com.zenterex.sdk.model.Message>) {
        receiver.updateMessages(value)
    }
}
