/*
 * Passes each waiting room filter string to the state's filter-change handler.
 */
package com.zenterex.sdk.ui.zenterex

internal class WaitingRoomFilterChangeFunction(private val state: ZenterexGenericState) :
    (String) -> Unit {
    override fun invoke(value: String) {
        state.onWaitingRoomFilterChange(value)
    }
}
