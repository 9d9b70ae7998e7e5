package com.zenterex.sdk.ui

/**
 * Base interface for all ZenteRex UI components
 * Provides core functionality for component lifecycle management
 */
interface ZenteRexUIComponent {
    /**
     * Identifies a component, for example when removing it from a layout.
     */
    val id: String
    val isVisible: Boolean
    val isEnabled: Boolean

    fun show()
    fun hide()
    fun enable()
    fun disable()
    fun dispose()
}
