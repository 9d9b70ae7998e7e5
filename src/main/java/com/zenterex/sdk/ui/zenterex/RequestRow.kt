/*
 * Shows one pending request as a row. The row holds the requester's name, a readable label derived
 * from the icon string, and Accept and Reject buttons that call the given callbacks.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.Request

/**
 * Matches the icon by substring, and the first matching branch wins. For example, "fa-microphone"
 * gives Microphone, "fa-desktop" gives Screen share and "fa-comments" gives Chat. An icon that
 * matches no branch is shown as it stands. An icon containing both "video" and "screen" reads as
 * Video.
 */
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
            // Shows the name, falling back to the username and then to the id.
            Text(request.name ?: request.username ?: request.id)
            Text(requestLabel(request), style = MaterialTheme.typography.labelSmall)
        }
        TextButton(onClick = onAccept) { Text("Accept") }
        TextButton(onClick = onReject) { Text("Reject") }
    }
}
