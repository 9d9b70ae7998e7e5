/*
 * Adapts a ZenterexGenericState into a callback taking a list of Request, handed to
 * updateRequestsList.
 */
package com.zenterex.sdk.ui.zenterex

internal class RequestActionUpdateRequestsList(
    private val receiver: ZenterexGenericState
) : (List<com.zenterex.sdk.model.Request>) -> Unit {
    override fun invoke(value: List<com.zenterex.sdk.model.Request>) {
        receiver.updateRequestsList(value)
    }
}
