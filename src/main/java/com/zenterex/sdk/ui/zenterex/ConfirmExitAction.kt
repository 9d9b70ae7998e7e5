/*
 * Zero-argument callback that forwards each invocation to state.confirmExitFromPrompt().
 */
package com.zenterex.sdk.ui.zenterex

internal class ConfirmExitAction(
    private val state: ZenterexGenericState
) : () -> Unit {
    override fun invoke() {
        state.confirmExitFromPrompt()
    }
}
