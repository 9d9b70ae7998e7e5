/*
 * Declares a confirm-exit modal with a fixed id that is always enabled, whose lifecycle calls do
 * nothing unless an implementation overrides them.
 */
package com.zenterex.sdk.ui.components.exit

import com.zenterex.sdk.ui.ZenteRexUIComponent

/**
 * Modal asking the user to confirm exiting.
 */
interface ConfirmExitModal : ZenteRexUIComponent {
    override val id: String
        get() = "confirm_exit_modal"

    /**
     * Computed from options on each read, so it follows that object's visibility rather than show
     * or hide.
     */
    override val isVisible: Boolean get() = options.isVisible

    override val isEnabled: Boolean get() = true

    override fun show() {}

    override fun hide() {}

    override fun enable() {}

    override fun disable() {}

    override fun dispose() {}

    val confirmationMessage: String

    val confirmButtonLabel: String

    val options: ConfirmExitModalOptions
}
