package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Every field is optional; null leaves that aspect unset.
 */
data class ContainerDecoration(
    val shape: Shape? = null,
    val borderRadius: Dp? = null,
    val border: BorderStroke? = null,
    val foregroundColor: Color? = null,
)
