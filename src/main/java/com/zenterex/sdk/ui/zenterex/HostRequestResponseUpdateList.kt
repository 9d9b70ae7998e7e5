/*
 * Turns a RequestsState into a function over a list of Request that hands the list to updateList.
 */
package com.zenterex.sdk.ui.zenterex

internal class HostRequestResponseUpdateList(
    private val receiver: RequestsState,
) : (List<com.zenterex.sdk.model.Request>) -> Unit {
    override fun invoke(value: List<com.zenterex.sdk.model.Request>) {
        receiver.updateList(value)
    }
}
