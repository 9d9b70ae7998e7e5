/*
 * Plain () -> Unit callback forwarding to the state's notifyParametersChanged, just as
 * PollsNotifier does.
 */
package com.zenterex.sdk.ui.zenterex

class RecordingNotifier(
    private val state: ZenterexGenericState,
) : () -> Unit {
    override fun invoke() {
        state.notifyParametersChanged()
    }
}
