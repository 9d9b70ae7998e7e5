/*
 * Forwards each Int to RequestsState.updateTotalPending as it arrives, with no range check here.
 */
package com.zenterex.sdk.ui.zenterex

internal class ParticipantRequestedUpdateTotalPending(
    private val receiver: RequestsState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.updateTotalPending(value)
    }
}
