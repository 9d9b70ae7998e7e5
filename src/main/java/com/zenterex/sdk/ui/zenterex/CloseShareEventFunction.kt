/*
 * Wraps the state's closeShareEvent call as a no-argument callback object.
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseShareEventFunction(private val state: ZenterexGenericState) : () -> Unit {
    override fun invoke() {
        state.closeShareEvent()
    }
}
