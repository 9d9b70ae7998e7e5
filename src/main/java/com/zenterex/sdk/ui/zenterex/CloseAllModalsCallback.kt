/*
 * Function object that, when invoked, calls closeAllModals on the held state.
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseAllModalsCallback(private val state: ZenterexGenericState) : () -> Unit {
    override fun invoke() {
        state.closeAllModals()
    }
}
