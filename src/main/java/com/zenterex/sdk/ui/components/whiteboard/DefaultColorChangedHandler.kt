package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.ui.graphics.Color

/**
 * Default no-op color changed handler
 * 
 * Used when no color change callback is provided to WhiteboardToolbar.
 */
object DefaultColorChangedHandler : (Color) -> Unit {
    /**
     * Ignores the color, so a toolbar without a callback still accepts picks without failing.
     */
    override fun invoke(color: Color) {
        // No-op default implementation
    }
}
