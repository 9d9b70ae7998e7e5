package com.zenterex.sdk.model

import com.zenterex.sdk.webrtc.MediaKind

/** A media producer created for a transport. */
data class Producer(
    val id: String,
    val kind: MediaKind,
    val rtpParameters: RtpParameters,
    val paused: Boolean = false,
    val maxSpatialLayer: Int? = null,
    val appData: Map<String, Any?> = emptyMap(),
    val producerLabel: String? = null,
)
