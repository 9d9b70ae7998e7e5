package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.ui.graphics.Color

/**
 * Black is the starting color, and a default handler is used when no callback is given.
 */
data class WhiteboardToolbarOptions(
    val selectedColor: Color = Color.Black,
    val onColorChanged: (Color) -> Unit = DefaultColorChangedHandler,
)
