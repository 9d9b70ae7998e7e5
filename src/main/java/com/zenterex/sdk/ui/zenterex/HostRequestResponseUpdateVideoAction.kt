/*
 * Wraps a RequestsState as a Boolean callback that delegates each value to updateVideoAction.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateVideoAction(
    private val receiver: RequestsState,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateVideoAction(value)
    }
}
