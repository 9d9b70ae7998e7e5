/*
 * Shows a panel centered over a full-size backdrop, with an optional title, message and custom
 * content, and a close button. Visibility starts from options.isVisible. close() hides the panel
 * before calling onClose, so the callback already sees it hidden. The style applies to the panel,
 * whose width is capped at 480 dp.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.StylableComponent

class Modal(val options: ModalOptions) :
    BaseUIComponent(id = "modal_${options.title}", visible = options.isVisible),
    StylableComponent {

    private var styleState by mutableStateOf(options.style)

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    fun close() {
        hide()
        options.onClose()
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        Box(
            modifier = modifier.fillMaxSize().background(Color(0x88000000)),
            contentAlignment = Alignment.Center,
        ) {
            Surface(
                modifier = Modifier.widthIn(max = 480.dp).applyComponentStyle(currentStyle),
                shape = MaterialTheme.shapes.medium,
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // An empty title leaves out the heading entirely.
                    if (options.title.isNotEmpty()) {
                        androidx.compose.material3.Text(options.title, style = MaterialTheme.typography.titleMedium)
                    }
                    options.message?.let { androidx.compose.material3.Text(it, style = currentStyle.textStyle()) }
                    options.content?.invoke()
                    // The close button is disabled along with the component and sits at the end
                    // edge.
                    TextButton(onClick = { close() }, enabled = isEnabled, modifier = Modifier.align(Alignment.End)) {
                        androidx.compose.material3.Text(options.closeLabel)
                    }
                }
            }
        }
    }
}
