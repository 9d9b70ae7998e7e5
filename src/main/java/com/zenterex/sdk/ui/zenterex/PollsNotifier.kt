/*
 * Zero-argument function object that only asks the shared state to notify parameter changes.
 */
package com.zenterex.sdk.ui.zenterex

class PollsNotifier(
    private val state: ZenterexGenericState,
) : () -> Unit {
    override fun invoke() {
        state.notifyParametersChanged()
    }
}
