/*
 * Passes each nullable Long, null included, unchecked to RequestsState.updateChatRequestTime.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateChatRequestTime(
    private val receiver: RequestsState,
) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        receiver.updateChatRequestTime(value)
    }
}
