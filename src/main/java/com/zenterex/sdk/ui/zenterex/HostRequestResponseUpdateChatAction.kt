/*
 * Wraps a RequestsState as a Boolean function object whose invoke calls updateChatAction.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateChatAction(
    private val receiver: RequestsState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateChatAction(value)
    }
}
