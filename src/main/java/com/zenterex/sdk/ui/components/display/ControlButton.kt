/*
 * Describes one control button: an optional name, an active flag with its two ARGB colors, a
 * disabled flag, a press handler and an optional custom composable.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.runtime.Composable

data class ControlButton(
    val name: String? = null,
    val active: Boolean = false,
    val activeColor: Long = 0xFF40C4FF,
    val inactiveColor: Long = 0xFFFFFFFF,
    val disabled: Boolean = false,
    val onPress: () -> Unit = {},
    val customComponent: (@Composable () -> Unit)? = null,
)
