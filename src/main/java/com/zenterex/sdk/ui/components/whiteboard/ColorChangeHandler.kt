/*
 * Forwards a picked color to the toolbar options, then hides the picker.
 */
package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.ui.graphics.Color

/**
 * Handles color changes in the whiteboard toolbar
 */
class ColorChangeHandler(
    private val options: WhiteboardToolbarOptions,
    private val showColorPicker: androidx.compose.runtime.MutableState<Boolean>
) : (Color) -> Unit {
    
    override fun invoke(color: Color) {
        options.onColorChanged(color)
        // Setting this shared state closes the picker after the options callback returns.
        showColorPicker.value = false
    }
}
