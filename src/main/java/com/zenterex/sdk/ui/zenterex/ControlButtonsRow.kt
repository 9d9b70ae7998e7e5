package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.*

@Composable
fun ControlButtonsRow(buttons: List<ControlButtonModel>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buttons.filter { it.isVisible }.forEach { button -> ControlButtonItem(button) }
    }
}

@Composable
private fun ControlButtonItem(button: ControlButtonModel) {
    val tint = if (button.isActive) button.activeTint else button.inactiveTint
    Column(
        modifier = Modifier
            .clickable(enabled = button.isEnabled && !button.isLoading, role = Role.Button, onClick = button.onClick)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            if (button.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                val icon = if (button.isActive) button.alternateIcon ?: button.icon else button.icon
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
        Text(text = button.label, color = if (button.isEnabled) button.textColor else button.inactiveTint, fontSize = 11.sp)
    }
}
