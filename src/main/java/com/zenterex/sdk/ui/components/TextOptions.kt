package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

/** Options of a [Text]: the string, its style and an optional line limit. */
data class TextOptions(
    val text: String,
    val style: ComponentStyle = ComponentStyle(),
    val maxLines: Int = Int.MAX_VALUE,
)
