/*
 * Adapts a PollsState into a callback taking one Poll, which it hands to updatePoll.
 */
package com.zenterex.sdk.ui.zenterex

internal class PollUpdatedUpdatePoll(
    private val receiver: PollsState
) : (com.zenterex.sdk.model.Poll) -> Unit {
    override fun invoke(value: com.zenterex.sdk.model.Poll) {
        receiver.updatePoll(value)
    }
}
