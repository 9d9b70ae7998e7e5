package com.zenterex.sdk.ui

import com.zenterex.sdk.webrtc.MediaStream
import kotlinx.coroutines.flow.StateFlow

/**
 * Media display component interface for video/audio streaming
 */
interface MediaDisplayComponent {
    /**
     * Observable flag, so UI can react when media is attached or cleared.
     */
    val hasMedia: StateFlow<Boolean>
    fun updateMedia(mediaStream: MediaStream)
    fun clearMedia()
}
