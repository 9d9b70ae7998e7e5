package com.zenterex.sdk.ui.zenterex

/**
 * Function object that triggers a parameters-changed notification on the target state.
 */
private class StreamsNotifier(
    private val target: ZenterexGenericState,
) : () -> Unit {
    override fun invoke() {
        target.notifyParametersChanged()
    }
}
