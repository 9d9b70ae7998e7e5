/*
 * Configures a button: label, click action, style and initial enabled state.
 */
package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

data class ButtonOptions(
    val label: String,
    val onClick: () -> Unit = {},
    val style: ComponentStyle = ComponentStyle(),
    val enabled: Boolean = true,
)
