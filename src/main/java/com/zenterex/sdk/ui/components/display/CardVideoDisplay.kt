/*
 * Draws a video tile. When options.videoStream is present it shows VideoSurface, optionally
 * mirrored left to right; when it is absent it shows only the name on the background color.
 * VideoSurface draws text and a status dot rather than frames. It looks at the stream's first
 * video track, shows the label and a green dot when that track exists and is enabled, and adds
 * "(No video)" to the label otherwise.
 */
package com.zenterex.sdk.ui.components.display

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.components.BaseUIComponent
import com.zenterex.sdk.webrtc.MediaStream

/**
 * The id uses the stream id when a stream exists and falls back to the name otherwise.
 */
class CardVideoDisplay(val options: CardVideoDisplayOptions) :
    BaseUIComponent(id = "card_video_${options.videoStream?.id ?: options.name}")

@Composable
fun CardVideoDisplay.renderCompose() {
    if (!isVisible) return
    val stream = options.videoStream
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(4.dp))
            .background(Color(options.backgroundColor)),
        contentAlignment = Alignment.Center,
    ) {
        if (stream != null) {
            VideoSurface(
                stream = stream,
                label = options.name,
                modifier = Modifier.fillMaxSize().then(if (options.doMirror) Modifier.scale(-1f, 1f) else Modifier),
            )
        } else {
            Text(options.name, color = Color.White)
        }
    }
}

@Composable
internal fun VideoSurface(stream: MediaStream, label: String, modifier: Modifier = Modifier) {
    // Only the first video track is checked; any further tracks are ignored.
    val track = stream.videoTracks.firstOrNull()
    val live = track != null && track.enabled
    Box(
        modifier = modifier
            .background(Color(0xFF101820))
            .semantics { contentDescription = "Video ${stream.id}" },
        contentAlignment = Alignment.Center,
    ) {
        Text(if (live) label else "$label (No video)", color = Color.White)
        if (live) {
            // This empty box has 4dp padding on every side inside a 50 percent rounded background,
            // which produces an 8dp dot in the top-right corner.
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .background(Color(0xFF2ECC71), RoundedCornerShape(50))
                    .padding(4.dp),
            )
        }
    }
}
