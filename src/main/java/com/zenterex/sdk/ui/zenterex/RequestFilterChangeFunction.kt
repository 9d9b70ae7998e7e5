/*
 * Passes each request filter string to the shared state's filter-change handler.
 */
package com.zenterex.sdk.ui.zenterex

internal class RequestFilterChangeFunction(private val state: ZenterexGenericState) :
    (String) -> Unit {
    override fun invoke(value: String) {
        state.onRequestFilterChange(value)
    }
}
