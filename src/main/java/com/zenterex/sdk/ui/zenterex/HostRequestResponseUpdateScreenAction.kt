/*
 * Wraps a RequestsState as a Boolean callback that delegates each value to updateScreenAction.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateScreenAction(
    private val receiver: RequestsState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateScreenAction(value)
    }
}
