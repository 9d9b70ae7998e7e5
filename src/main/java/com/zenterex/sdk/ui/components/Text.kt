/*
 * Displays a string using the component style. The text sits in Compose state, so assigning it
 * recomposes. The id is fixed from the initial text and does not follow later changes.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.StylableComponent

class Text(val options: TextOptions) :
    BaseUIComponent(id = "text_${options.text}"),
    StylableComponent {

    private var styleState by mutableStateOf(options.style)

    var text by mutableStateOf(options.text)

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        androidx.compose.material3.Text(
            text = text,
            modifier = modifier.applyComponentStyle(currentStyle),
            style = currentStyle.textStyle(),
            maxLines = options.maxLines,
        )
    }
}
