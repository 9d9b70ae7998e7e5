/*
 * Configures a modal's title, message, initial visibility, style, close label, close callback and
 * optional composable content slot.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.runtime.Composable
import com.zenterex.sdk.ui.ComponentStyle

data class ModalOptions(
    val title: String = "",
    val message: String? = null,
    val isVisible: Boolean = true,
    val style: ComponentStyle = ComponentStyle(),
    val closeLabel: String = "Close",
    val onClose: () -> Unit = {},
    val content: (@Composable () -> Unit)? = null,
)
