/*
 * Zero-argument callback that forwards each invocation to state.handlePresenceTimeout().
 */
package com.zenterex.sdk.ui.zenterex

internal class HandlePresenceTimeoutAction(
    private val state: ZenterexGenericState
) : () -> Unit {
    override fun invoke() {
        state.handlePresenceTimeout()
    }
}
