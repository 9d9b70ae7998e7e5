package com.zenterex.sdk.ui.zenterex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Theme information for alert styling
 */
internal class AlertThemeInfo(
    val backgroundColor: Color,
    val borderColor: Color,
    val accentColor: Color,
    val icon: ImageVector
)
