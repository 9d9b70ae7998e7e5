/*
 * Holds the settings for one participant's video card: the participant, an optional media stream,
 * flags and positions for the controls and info overlays, two colors, and callbacks for click,
 * long press and audio or video toggles. Every field except participant has a default, so callers
 * pass only the values that differ.
 */
package com.zenterex.sdk.ui.components

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.ui.Color
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.webrtc.MediaStream

data class VideoCardOptions(
    val participant: Participant,
    val stream: MediaStream? = null,
    val eventType: EventType = EventType.CONFERENCE,
    val style: ComponentStyle = ComponentStyle(),
    val showControls: Boolean = true,
    val showInfo: Boolean = true,
    val showMediaControls: Boolean = true,
    val controlsPosition: ControlPosition = ControlPosition.BottomLeft,
    val infoPosition: ControlPosition = ControlPosition.TopLeft,
    val hostBadgeColor: Color = Color.White,
    val mutedIndicatorColor: Color = Color(red = 0.91f, green = 0.18f, blue = 0.18f),
    val onVideoCardClick: () -> Unit = {},
    val onVideoCardLongPress: () -> Unit = {},
    val onToggleAudio: (Boolean) -> Unit = {},
    val onToggleVideo: (Boolean) -> Unit = {},
)
