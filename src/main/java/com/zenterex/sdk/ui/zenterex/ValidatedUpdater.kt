package com.zenterex.sdk.ui.zenterex

/** Handler that updates the `validated` flag in [state]. */
internal class ValidatedUpdater(
    private val state: ZenterexGenericState,
) : (Boolean) -> Unit {
    /**
     * Forwards the flag as given, whether true or false.
     */
    override fun invoke(validated: Boolean) {
        state.updateValidated(validated)
    }
}
