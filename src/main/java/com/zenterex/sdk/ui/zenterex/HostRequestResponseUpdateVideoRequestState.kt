/*
 * Adapts a RequestsState into a String callback that forwards each value to
 * updateVideoRequestState.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateVideoRequestState(
    private val receiver: RequestsState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.updateVideoRequestState(value)
    }
}
