/*
 * Zero-argument callback that forwards each invocation to state.closeConfirmHere().
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseConfirmHereAction(
    private val state: ZenterexGenericState
) : () -> Unit {
    override fun invoke() {
        state.closeConfirmHere()
    }
}
