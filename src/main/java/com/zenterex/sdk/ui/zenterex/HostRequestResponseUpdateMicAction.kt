/*
 * Wraps a RequestsState as a Boolean callback that delegates each value to updateMicAction.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateMicAction(
    private val receiver: RequestsState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateMicAction(value)
    }
}
