package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ControlButtonsRow(buttons: List<ControlButtonModel>, modifier: Modifier = Modifier) {
    // Scrolls sideways when the buttons overflow and centres them when they fit.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Invisible buttons are skipped entirely and take no space.
        buttons.filter { it.isVisible }.forEach { button -> ControlButtonItem(button) }
    }
}

@Composable
private fun ControlButtonItem(button: ControlButtonModel) {
    val tint = if (button.isActive) button.activeTint else button.inactiveTint
    // Clicks are ignored while the button is disabled or loading.
    Column(
        modifier = Modifier
            .clickable(enabled = button.isEnabled && !button.isLoading, role = Role.Button, onClick = button.onClick)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            // A spinner replaces the icon while loading; the badge still shows on top.
            if (button.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                // When active, alternateIcon is used if set; otherwise the normal icon is used.
                val icon = if (button.isActive) button.alternateIcon ?: button.icon else button.icon
                // No description because the label below names the button.
                Icon(imageVector = icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
            }
            button.badgeText?.let { badge ->
                Text(
                    text = badge,
                    color = button.textColor,
                    fontSize = 9.sp,
                    modifier = Modifier
                        .background(button.badgeColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 4.dp),
                )
            }
        }
        // A disabled button's label uses the inactive tint.
        Text(text = button.label, color = if (button.isEnabled) button.textColor else button.inactiveTint, fontSize = 11.sp)
    }
}
