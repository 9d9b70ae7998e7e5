/*
 * Renders a participant without video as a rounded card holding an initials badge, the name, a
 * muted label and two toggle buttons. The displayed name prefers the participant's name over
 * options.name. Mute state comes from the participant and counts as false when the participant is
 * null. Both buttons call the option callbacks directly and respect the inherited isEnabled flag,
 * and nothing draws while the inherited isVisible flag is false.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.components.BaseUIComponent

/**
 * The id is built from options.name, so two cards whose names match get the same id.
 */
class AudioCard(val options: AudioCardOptions) : BaseUIComponent(id = "audio_card_${options.name}") {
    /**
     * A null participant or a null muted value both read as not muted.
     */
    val isMuted: Boolean get() = options.participant?.muted == true
}

@Composable
fun AudioCard.renderCompose() {
    if (!isVisible) return
    val name = options.participant?.name ?: options.name
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(4.dp))
            .background(Color(options.backgroundColor)),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Box(
                Modifier.size(48.dp).clip(CircleShape).background(Color(0x33FFFFFF)),
                contentAlignment = Alignment.Center,
            ) {
                Text(initialsOf(name), color = Color.White)
            }
            Text(name, color = Color.White, maxLines = 1)
            if (isMuted) Text("Muted", color = Color(0xFFE82E2E))
            Row {
                // The label shows the action for the current state; the callback takes no
                // argument, so the caller has to work out the new state itself.
                TextButton(onClick = options.onToggleAudio, enabled = isEnabled) { Text(if (isMuted) "Unmute" else "Mute") }
                // A null participant or videoOn value counts as video off, so the button offers
                // "Video On".
                TextButton(onClick = options.onToggleVideo, enabled = isEnabled) { Text(if (options.participant?.videoOn == true) "Video Off" else "Video On") }
            }
        }
    }
}

/**
 * Takes the first letter of up to two whitespace-separated words, so "  ada  mae lovelace " gives
 * "AM". A blank name gives an empty string because the empty piece is filtered out. MiniCard uses
 * this helper as well.
 */
internal fun initialsOf(name: String): String =
    name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
