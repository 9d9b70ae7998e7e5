package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Decoration of the meeting container: a shape (or a corner radius), a border and a colour
 * painted in place of the background colour.
 */
data class ContainerDecoration(
    val shape: Shape? = null,
    val borderRadius: Dp? = null,
    val border: BorderStroke? = null,
    val foregroundColor: Color? = null,
)
