/*
 * Callable Boolean sink that sets the modal state's menu visibility.
 */
package com.zenterex.sdk.ui.zenterex

internal class MenuVisibilitySetter(private val target: ModalState) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        target.setMenuVisibility(value)
    }
}
