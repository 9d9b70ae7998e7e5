package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The alert banner at the top: the state's alert message, coloured by type ("success", "danger",
 * anything else = info); it hides itself after its duration or on a click.
 */
@Composable
fun AlertComponent(state: ZenterexGenericState) {
    val alert = state.alert
    if (!alert.visible) return
    LaunchedEffect(alert.message, alert.type, alert.duration) {
        delay(alert.duration.coerceAtLeast(1000).toLong())
        alert.hide()
    }
    val color = when (alert.type) {
        "success" -> Color(0xFF2E7D32)
        "danger" -> Color(0xFFC62828)
        else -> Color(0xFF1565C0)
    }
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopCenter) {
        Text(
            text = alert.message,
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .background(color, RoundedCornerShape(8.dp))
                .clickable { alert.hide() }
                .padding(12.dp),
        )
    }
}
