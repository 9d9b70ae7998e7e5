/*
 * Gives RequestsState.updateList the shape of a list callback, the same call
 * HostRequestResponseUpdateList makes.
 */
package com.zenterex.sdk.ui.zenterex

internal class ParticipantRequestedUpdateList(
    private val receiver: RequestsState
) : (List<com.zenterex.sdk.model.Request>) -> Unit {
    override fun invoke(value: List<com.zenterex.sdk.model.Request>) {
        receiver.updateList(value)
    }
}
