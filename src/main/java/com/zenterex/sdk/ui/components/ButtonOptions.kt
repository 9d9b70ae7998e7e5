package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

/** Options of a [Button]: its label, click handler, style and whether it starts enabled. */
data class ButtonOptions(
    val label: String,
    val onClick: () -> Unit = {},
    val style: ComponentStyle = ComponentStyle(),
    val enabled: Boolean = true,
)
