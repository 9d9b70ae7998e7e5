/*
 * Adapts a PollsState into a callback taking a list of Poll, handed to updatePolls.
 */
package com.zenterex.sdk.ui.zenterex

internal class PollUpdatedUpdatePolls(
    private val receiver: PollsState
) : (List<com.zenterex.sdk.model.Poll>) -> Unit {
    override fun invoke(value: List<com.zenterex.sdk.model.Poll>) {
        receiver.updatePolls(value)
    }
}
