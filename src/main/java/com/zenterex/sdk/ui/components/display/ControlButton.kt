package com.zenterex.sdk.ui.components.display

import androidx.compose.runtime.Composable

/**
 * One button of a [ControlButtonsAltComponent] bar. Colours are ARGB values; name doubles as the
 * button's content description; a customComponent replaces the default icon.
 */
data class ControlButton(
    val name: String? = null,
    val active: Boolean = false,
    val activeColor: Long = 0xFF40C4FF,
    val inactiveColor: Long = 0xFFFFFFFF,
    val disabled: Boolean = false,
    val onPress: () -> Unit = {},
    val customComponent: (@Composable () -> Unit)? = null,
)
