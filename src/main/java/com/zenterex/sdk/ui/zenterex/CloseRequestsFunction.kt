/*
 * Wraps the state's closeRequests call as a no-argument callback object.
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseRequestsFunction(private val state: ZenterexGenericState) : () -> Unit {
    override fun invoke() {
        state.closeRequests()
    }
}
