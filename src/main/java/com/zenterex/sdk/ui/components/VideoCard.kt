/*
 * Shows a participant's video stream, or their name when video is off or no stream is set, with an
 * optional info badge and optional mute and video toggle buttons. The stream and a has-media flag
 * live in StateFlows that updateMedia and clearMedia change together. Mute, video, style, position
 * and size sit in Compose state. Taps and long presses go through handleInteraction to the option
 * callbacks, and the toggles flip local state first and then report it. Every interaction is
 * ignored while the component is disabled.
 */
package com.zenterex.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.InteractionEvent
import com.zenterex.sdk.ui.InteractiveComponent
import com.zenterex.sdk.ui.MediaDisplayComponent
import com.zenterex.sdk.ui.PositionableComponent
import com.zenterex.sdk.ui.StylableComponent
import com.zenterex.sdk.ui.components.display.VideoSurface
import com.zenterex.sdk.webrtc.MediaStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VideoCard(val options: VideoCardOptions) :
    BaseUIComponent(id = "video_card_${options.participant.name}"),
    MediaDisplayComponent,
    StylableComponent,
    InteractiveComponent,
    PositionableComponent {

    private val streamFlow = MutableStateFlow(options.stream)
    /**
     * Starts true only when a stream was given in the options.
     */
    private val hasMediaFlow = MutableStateFlow(options.stream != null)
    private var styleState by mutableStateOf(options.style)
    /**
     * Both pairs start at zero; a size is used only once both of its sides are positive.
     */
    private var positionState by mutableStateOf(0f to 0f)
    private var sizeState by mutableStateOf(0f to 0f)

    /**
     * Only an explicit true starts the card muted; null or false start it unmuted.
     */
    var isMuted by mutableStateOf(options.participant.muted == true)
        private set

    /**
     * Video starts on when the participant says so, or when a stream was passed in even though
     * videoOn is false.
     */
    var isVideoOn by mutableStateOf(options.participant.videoOn == true || options.stream != null)
        private set

    val stream: StateFlow<MediaStream?> get() = streamFlow

    override val hasMedia: StateFlow<Boolean> get() = hasMediaFlow

    /**
     * isVideoOn is left alone, so a card whose video was toggled off keeps showing the name after
     * a new stream arrives.
     */
    override fun updateMedia(mediaStream: MediaStream) {
        streamFlow.value = mediaStream
        hasMediaFlow.value = true
    }

    override fun clearMedia() {
        streamFlow.value = null
        hasMediaFlow.value = false
    }

    override val currentStyle: ComponentStyle get() = styleState

    override fun applyStyle(style: ComponentStyle) {
        styleState = style
    }

    override val position: Pair<Float, Float> get() = positionState
    override val size: Pair<Float, Float> get() = sizeState

    override fun setPosition(x: Float, y: Float) {
        positionState = x to y
    }

    override fun setSize(width: Float, height: Float) {
        sizeState = width to height
    }

    override fun handleInteraction(event: InteractionEvent) {
        if (!isEnabled) return
        when (event) {
            InteractionEvent.Click -> options.onVideoCardClick()
            InteractionEvent.LongPress -> options.onVideoCardLongPress()
            else -> Unit
        }
    }

    /**
     * Flips the flag, then reports the new value: if isMuted was false, onToggleAudio receives
     * true.
     */
    fun toggleAudio() {
        if (!isEnabled) return
        isMuted = !isMuted
        options.onToggleAudio(isMuted)
    }

    /**
     * Follows the same order as toggleAudio, for the video flag.
     */
    fun toggleVideo() {
        if (!isEnabled) return
        isVideoOn = !isVideoOn
        options.onToggleVideo(isVideoOn)
    }

    @Composable
    fun renderCompose(modifier: Modifier = Modifier) {
        if (!isVisible) return
        val style = currentStyle
        val participant = options.participant
        // A size of 200 by 0 is treated as unset, and the card fills its parent.
        val sizeModifier = if (sizeState.first > 0f && sizeState.second > 0f) {
            Modifier.size(sizeState.first.dp, sizeState.second.dp)
        } else {
            Modifier.fillMaxSize()
        }
        Box(
            modifier = modifier
                .then(sizeModifier)
                .applyComponentStyle(style)
                .semantics { contentDescription = "Video card ${participant.name}" }
                .pointerInput(this) {
                    detectTapGestures(
                        onTap = { handleInteraction(InteractionEvent.Click) },
                        onLongPress = { handleInteraction(InteractionEvent.LongPress) },
                    )
                },
        ) {
            // Collecting inside the box recomposes the content whenever updateMedia or clearMedia
            // replaces the stream.
            val currentStream = streamFlow.collectAsState().value
            // Both conditions are needed: a stream with video off, or video on with no stream,
            // shows the name instead.
            if (isVideoOn && currentStream != null) {
                VideoSurface(stream = currentStream, label = participant.name, modifier = Modifier.fillMaxSize())
            } else {
                androidx.compose.material3.Text(
                    text = participant.name,
                    style = style.textStyle(),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            if (options.showInfo) {
                Row(
                    modifier = Modifier
                        .align(options.infoPosition.toAlignment())
                        .padding(6.dp)
                        .background(androidx.compose.ui.graphics.Color(0x99000000), RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Text(participant.name, color = androidx.compose.ui.graphics.Color.White)
                    // The Host label appears only when islevel is exactly the string "2".
                    if (participant.islevel == "2") {
                        androidx.compose.material3.Text("Host", color = options.hostBadgeColor.toCompose())
                    }
                    // The Muted label follows the local isMuted state, which only toggleAudio
                    // changes after construction.
                    if (isMuted) {
                        androidx.compose.material3.Text("Muted", color = options.mutedIndicatorColor.toCompose())
                    }
                }
            }
            // Both flags must be true for the toggle buttons to show.
            if (options.showControls && options.showMediaControls) {
                Column(modifier = Modifier.align(options.controlsPosition.toAlignment()).padding(4.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        TextButton(onClick = { toggleAudio() }, enabled = isEnabled) {
                            // The labels name the action, so the button reads "Unmute" while
                            // muted.
                            androidx.compose.material3.Text(if (isMuted) "Unmute" else "Mute")
                        }
                        TextButton(onClick = { toggleVideo() }, enabled = isEnabled) {
                            androidx.compose.material3.Text(if (isVideoOn) "Video Off" else "Video On")
                        }
                    }
                }
            }
        }
    }
}
