/*
 * Function object that passes each filter string unchanged to the state's participants-filter
 * handler.
 */
package com.zenterex.sdk.ui.zenterex

internal class OnParticipantsFilterChangeCallback(private val state: ZenterexGenericState) :
    (String) -> Unit {
    override fun invoke(value: String) {
        state.onParticipantsFilterChange(value)
    }
}
