package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.zenterex.sdk.model.Request

private fun requestLabel(request: Request): String = when {
    request.icon.contains("microphone") -> "Microphone"
    request.icon.contains("video") -> "Video"
    request.icon.contains("desktop") || request.icon.contains("screen") -> "Screen share"
    request.icon.contains("comment") || request.icon.contains("chat") -> "Chat"
    else -> request.icon
}

@Composable
fun RequestRow(request: Request, onAccept: () -> Unit, onReject: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(request.name ?: request.username ?: request.id)
            Text(requestLabel(request), style = MaterialTheme.typography.labelSmall)
        }
        TextButton(onClick = onAccept) { Text("Accept") }
        TextButton(onClick = onReject) { Text("Reject") }
    }
}
