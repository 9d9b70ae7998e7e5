/*
 * Function object that, when invoked, tells the given state its parameters changed.
 */
package com.zenterex.sdk.ui.zenterex

internal class BreakoutNotifier(
    private val receiver: ZenterexGenericState,
) : () -> Unit {
    override fun invoke() {
        receiver.notifyParametersChanged()
    }
}
