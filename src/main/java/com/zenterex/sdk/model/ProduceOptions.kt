package com.zenterex.sdk.model

import com.zenterex.sdk.webrtc.MediaKind

/** Options for producing media (kind + rtpParameters + optional paused, appData, zeroRtpOnPause, disableTrackOnPause, stopTracks). */
data class ProduceOptions(
    val kind: MediaKind,
    val rtpParameters: RtpParameters,
    val paused: Boolean = false,
    val appData: Map<String, Any?> = emptyMap(),
    val zeroRtpOnPause: Boolean = false,
    val disableTrackOnPause: Boolean = true,
    val stopTracks: Boolean = true,
)
