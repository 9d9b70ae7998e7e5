package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Any type other than "success" or "danger", including an empty one, gets the info style.
 */
private fun alertTheme(type: String): AlertThemeInfo = when (type) {
    "success" -> AlertThemeInfo(Color(0xFF1B5E20), Color(0xFF66BB6A), Color(0xFFA5D6A7), Icons.Filled.CheckCircle)
    "danger" -> AlertThemeInfo(Color(0xFFB71C1C), Color(0xFFEF5350), Color(0xFFFFCDD2), Icons.Filled.Warning)
    else -> AlertThemeInfo(Color(0xFF0D47A1), Color(0xFF42A5F5), Color(0xFFBBDEFB), Icons.Filled.Info)
}

@Composable
fun AlertComponent(state: ZenterexGenericState) {
    val alert = state.alert
    // A hidden alert composes nothing, so no dismissal timer runs for it.
    if (!alert.visible) return
    // The timer restarts when the message, type or duration changes, so a replacing alert gets its
    // full time.
    LaunchedEffect(alert.message, alert.type, alert.duration) {
        // Durations under one second are raised to 1000 ms; e.g. 0 or a negative value still shows
        // the alert for 1 s.
        delay(alert.duration.coerceAtLeast(1000).toLong())
        alert.hide()
    }
    val theme = alertTheme(alert.type)
    val shape = RoundedCornerShape(8.dp)
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopCenter) {
        // Tapping the alert hides it before the timer ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.backgroundColor, shape)
                .border(1.dp, theme.borderColor, shape)
                .clickable { alert.hide() }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative; the message text carries the meaning.
            Icon(theme.icon, contentDescription = null, tint = theme.accentColor)
            Text(text = alert.message, color = Color.White)
        }
    }
}
