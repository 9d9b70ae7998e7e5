/*
 * Draws a configurable bar of icon buttons with Jetpack Compose. The renderCompose extension reads
 * the component's options: direction picks a Row or a Column, location pins that group inside a
 * colored, padded Box, and each entry in buttons is drawn by ControlButtonItem in list order. Each
 * item passes taps to the button's onPress unless it is disabled, and tints its icon by its active
 * flag. Options are only read during composition, and no state is kept here.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.components.BaseUIComponent

/** A bar of icon buttons described by [options]; rendered by [renderCompose]. */
class ControlButtonsAltComponent(val options: ControlButtonsAltComponentOptions) :
    BaseUIComponent(id = "control_buttons_alt")

/**
 * Only the exact string "horizontal" selects the Row. Any other value, such as "Horizontal" or
 * "vertical", falls through to the Column. Any location other than "start" or "end" centers the
 * group.
 */
@Composable
fun ControlButtonsAltComponent.renderCompose() {
    // Background is drawn before padding, so the 8 dp margin is colored too. A column bar takes
    // the full height too, so its start/end locations have room to pin the buttons.
    Box(
        modifier = Modifier
            .then(if (options.direction == "horizontal") Modifier.fillMaxWidth() else Modifier.fillMaxSize())
            .background(Color(options.backgroundColor))
            .padding(8.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        // Lay buttons out in a row or a column depending on the configured direction
        if (options.direction == "horizontal") {
            // "start" and "end" use CenterStart and CenterEnd, which Compose mirrors under
            // right-to-left layout.
            Row(
                modifier = Modifier.align(
                    when (options.location) {
                        "start" -> androidx.compose.ui.Alignment.CenterStart
                        "end" -> androidx.compose.ui.Alignment.CenterEnd
                        else -> androidx.compose.ui.Alignment.Center
                    },
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                // Each button is 48 dp with 8 dp gaps, so three buttons span 3*48 + 2*8 = 160 dp.
                // An empty list still leaves a 16 dp tall strip of background from the padding.
                options.buttons.forEach { button ->
                    ControlButtonItem(button = button)
                }
            }
        } else {
            // In a column, location is vertical: "start" pins the buttons to the top and "end"
            // pins them to the bottom.
            Column(
                modifier = Modifier.align(
                    when (options.location) {
                        "start" -> androidx.compose.ui.Alignment.TopCenter
                        "end" -> androidx.compose.ui.Alignment.BottomCenter
                        else -> androidx.compose.ui.Alignment.Center
                    },
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                options.buttons.forEach { button ->
                    ControlButtonItem(button = button)
                }
            }
        }
    }
}

@Composable
private fun ControlButtonItem(button: ControlButton) {
    // Clickable comes before padding, so the whole 48 dp square takes taps while the icon is drawn
    // in the inner 32 dp. A disabled button still draws but ignores taps.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickable(enabled = !button.disabled, onClick = { button.onPress() })
            .padding(8.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        if (button.customComponent != null) {
            // Buttons with a custom component render nothing here
        } else {
            // Every button shows the same star icon. The button's name is the accessibility
            // description, and active chooses between activeColor and inactiveColor.
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = button.name,
                modifier = Modifier.fillMaxSize(),
                tint = if (button.active) Color(button.activeColor) else Color(button.inactiveColor),
            )
        }
    }
}
