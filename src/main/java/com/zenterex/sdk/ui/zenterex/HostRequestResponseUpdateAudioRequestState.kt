/*
 * Adapts a RequestsState into a String callback that forwards each value to
 * updateAudioRequestState.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateAudioRequestState(
    private val receiver: RequestsState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.updateAudioRequestState(value)
    }
}
