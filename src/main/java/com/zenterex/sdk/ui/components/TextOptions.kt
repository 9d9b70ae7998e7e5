/*
 * Configures the initial text, the style and the maximum number of lines, which is unlimited by
 * default.
 */
package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

data class TextOptions(
    val text: String,
    val style: ComponentStyle = ComponentStyle(),
    val maxLines: Int = Int.MAX_VALUE,
)
