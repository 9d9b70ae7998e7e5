/*
 * Wraps a Material button as a stylable, clickable component whose label, style and initial
 * enabled flag come from ButtonOptions. Clicks pass through handleInteraction, which runs onClick
 * only for a Click and only while the button is enabled.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.InteractionEvent
import com.zenterex.sdk.ui.InteractiveComponent
import com.zenterex.sdk.ui.StylableComponent

class Button(val options: ButtonOptions) :
    BaseUIComponent(id = "button_${options.label}", enabled = options.enabled),
    StylableComponent,
    InteractiveComponent {

    private var styleState by mutableStateOf(options.style)

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    override fun handleInteraction(event: InteractionEvent) {
        if (event == InteractionEvent.Click && isEnabled) options.onClick()
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        val style = currentStyle
        androidx.compose.material3.Button(
            onClick = { handleInteraction(InteractionEvent.Click) },
            enabled = isEnabled,
            modifier = modifier,
            colors = style.backgroundColor?.let { ButtonDefaults.buttonColors(containerColor = it.toCompose()) }
                ?: ButtonDefaults.buttonColors(),
        ) {
            androidx.compose.material3.Text(options.label, style = style.textStyle())
        }
    }
}
