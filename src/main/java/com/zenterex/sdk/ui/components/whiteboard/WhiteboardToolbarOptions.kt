package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.ui.graphics.Color

/**
 * Options of the whiteboard toolbar: the drawing colour it starts with and the callback a colour
 * pick goes to (no-op by default).
 */
data class WhiteboardToolbarOptions(
    val selectedColor: Color = Color.Black,
    val onColorChanged: (Color) -> Unit = DefaultColorChangedHandler,
)
