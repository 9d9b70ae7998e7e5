/*
 * Lays out control buttons in a row or a column with 8 dp gaps, with the component style applied
 * to the container. Each button is a text button tinted by its active state. It can be clicked
 * only while both the component and the button are enabled. It shows either its custom content or,
 * when labels are on, its name.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.LayoutDirection
import com.zenterex.sdk.ui.StylableComponent
import com.zenterex.sdk.ui.components.display.ControlButton

class ControlButtons(val options: ControlButtonsOptions) :
    BaseUIComponent(id = "control_buttons"),
    StylableComponent {

    private var styleState by mutableStateOf(options.style)

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        val styled = modifier.applyComponentStyle(currentStyle)
        // Any direction other than Horizontal gives a column.
        if (options.direction == LayoutDirection.Horizontal) {
            Row(styled, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                options.buttons.forEach { ButtonItem(it) }
            }
        } else {
            Column(styled, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                options.buttons.forEach { ButtonItem(it) }
            }
        }
    }

    @Composable
    private fun ButtonItem(button: ControlButton) {
        // The active flag picks which color tints the button's content and label.
        val tint = Color(if (button.active) button.activeColor else button.inactiveColor)
        TextButton(
            onClick = { if (isEnabled && !button.disabled) button.onPress() },
            enabled = isEnabled && !button.disabled,
            colors = ButtonDefaults.textButtonColors(contentColor = tint),
            modifier = Modifier.semantics { contentDescription = button.name.orEmpty() },
        ) {
            // A custom component takes precedence over the label; with neither, the button has no
            // visible content.
            if (button.customComponent != null) {
                button.customComponent.invoke()
            } else if (options.showLabels) {
                androidx.compose.material3.Text(button.name.orEmpty(), style = currentStyle.textStyle().copy(color = tint))
            }
        }
    }
}
