/*
 * Same forwarding as CloseAllModalsCallback: invoking it calls closeAllModals on the held state.
 */
package com.zenterex.sdk.ui.zenterex

internal class ParticipantsCloseAllModalsCallback(private val state: ZenterexGenericState) : () -> Unit {
    override fun invoke() {
        state.closeAllModals()
    }
}
