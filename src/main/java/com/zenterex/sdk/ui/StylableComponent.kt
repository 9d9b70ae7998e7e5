package com.zenterex.sdk.ui

/**
 * Styling interface for theme support
 */
interface StylableComponent {
    /**
     * Style currently applied, read back after applyStyle.
     */
    val currentStyle: ComponentStyle
    fun applyStyle(style: ComponentStyle)
}
