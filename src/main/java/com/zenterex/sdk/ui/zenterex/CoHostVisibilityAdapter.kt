/*
 * Boolean callback that passes each visibility value straight to modalState.updateIsCoHostVisible.
 */
package com.zenterex.sdk.ui.zenterex

internal class CoHostVisibilityAdapter(
    private val modalState: ModalState
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        modalState.updateIsCoHostVisible(isVisible)
    }
}
