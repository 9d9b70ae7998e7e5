package com.zenterex.sdk.ui.examples

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.ui.Color
import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.ZenteRexUIFactory
import com.zenterex.sdk.ui.components.ControlPosition
import com.zenterex.sdk.ui.components.VideoCard
import com.zenterex.sdk.ui.components.VideoCardOptions
import com.zenterex.sdk.webrtc.MediaStream

/**
 * Example usage of VideoCard and ComponentStyle for Android
 * 
 * This demonstrates how to style video cards and individual components
 */
class VideoCardExample {
    
    /**
     * Builds a conference-style card with every control shown. Controls sit bottom-left and info
     * top-left so the two overlays never share a corner.
     */
    fun createVideoCard(participant: Participant, videoStream: MediaStream?): VideoCard {
        // Each callback closes over this participant, so handlers receive the card's participant
        // rather than reading it back from the card.
        return ZenteRexUIFactory.createVideoCard(
            VideoCardOptions(
                participant = participant,
                stream = videoStream,
                eventType = EventType.CONFERENCE,
                
                // Card-level styling
                style = ComponentStyle(
                    backgroundColor = Color(red = 0.17f, green = 0.4f, blue = 0.56f),
                    borderColor = Color.Black,
                    borderWidth = 2f,
                    borderRadius = 8f
                ),
                
                // Show all control buttons
                showControls = true,
                showInfo = true,
                showMediaControls = true,
                
                // Position controls in corners
                controlsPosition = ControlPosition.BottomLeft,
                infoPosition = ControlPosition.TopLeft,
                
                hostBadgeColor = Color.White,
                mutedIndicatorColor = Color(red = 0.91f, green = 0.18f, blue = 0.18f),
                
                // Callbacks
                onVideoCardClick = { onVideoCardClick(participant) },
                onVideoCardLongPress = { onVideoCardLongPress(participant) },
                onToggleAudio = { isMuted ->
                    onAudioToggle(participant, isMuted)
                },
                onToggleVideo = { isVideoOn ->
                    onVideoToggle(participant, isVideoOn)
                }
            )
        )
    }

    /**
     * Tap handler. It is empty here, so a tap on the card has no effect until this is filled in.
     */
    private fun onVideoCardClick(participant: Participant) {
        // Intentionally left as a no-op example callback
    }

    /**
     * Long-press handler. It is kept separate from the tap so the two gestures can act
     * differently.
     */
    private fun onVideoCardLongPress(participant: Participant) {
        // Intentionally left as a no-op example callback
    }

    /**
     * Receives the muted flag passed from the card's audio toggle, together with the participant
     * it belongs to.
     */
    private fun onAudioToggle(participant: Participant, muted: Boolean) {
        // Intentionally left as a no-op example callback
    }

    /**
     * Receives the video-on flag from the card's video toggle. Note that this flag's sense is the
     * opposite of the audio flag's.
     */
    private fun onVideoToggle(participant: Participant, videoOn: Boolean) {
        // Intentionally left as a no-op example callback
    }
}
