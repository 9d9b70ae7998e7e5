package com.zenterex.sdk.ui.zenterex

/**
 * Callable used internally to notify listeners when the [state] parameter snapshot changes so
 * components can refresh their derived values.
 */
internal class NotifyParametersChangedFunction(
    private val state: ZenterexGenericState,
) : () -> Unit {
    /**
     * Lets the notifier be passed anywhere a plain () -> Unit callback is expected.
     */
    override fun invoke() {
        state.notifyParametersChanged()
    }
}
