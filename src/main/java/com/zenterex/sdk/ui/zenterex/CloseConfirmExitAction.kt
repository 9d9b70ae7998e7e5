/*
 * Zero-argument callback that forwards each invocation to state.closeConfirmExit().
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseConfirmExitAction(
    private val state: ZenterexGenericState
) : () -> Unit {
    override fun invoke() {
        state.closeConfirmExit()
    }
}
