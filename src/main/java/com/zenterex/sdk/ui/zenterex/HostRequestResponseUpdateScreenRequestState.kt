/*
 * Adapts a RequestsState into a String callback that forwards each value to
 * updateScreenRequestState.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateScreenRequestState(
    private val receiver: RequestsState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.updateScreenRequestState(value)
    }
}
