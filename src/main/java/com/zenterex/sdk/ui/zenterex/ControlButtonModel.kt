package com.zenterex.sdk.ui.zenterex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Describes a control button with toggle state, icon, and metadata. */
data class ControlButtonModel(
    val label: String,
    val icon: ImageVector,
    val alternateIcon: ImageVector? = null,
    val onClick: () -> Unit,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val isActive: Boolean = false,
    val activeTint: Color = Color(0xFF40C4FF),
    val inactiveTint: Color = Color(0xFF90A4AE),
    val textColor: Color = Color.White,
    val badgeText: String? = null,
    val badgeColor: Color = Color(0xFFFF4D4F),
    val isLoading: Boolean = false,
)
