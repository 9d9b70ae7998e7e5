/*
 * Zero-argument callback that forwards each invocation to state.acknowledgePresence().
 */
package com.zenterex.sdk.ui.zenterex

internal class AcknowledgePresenceAction(
    private val state: ZenterexGenericState
) : () -> Unit {
    override fun invoke() {
        state.acknowledgePresence()
    }
}
