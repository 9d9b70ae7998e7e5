package com.zenterex.sdk.model

import androidx.compose.runtime.internal.StabilityInferred
import com.zenterex.sdk.webrtc.MediaKind

/** A media producer created for a transport. */
@StabilityInferred(parameters = 0)
data class Producer(
    val id: String,
    val kind: MediaKind,
    val rtpParameters: RtpParameters,
    val paused: Boolean = false,
    val maxSpatialLayer: Int? = null,
    val appData: Map<String, Any?> = emptyMap(),
    val producerLabel: String? = null,
)
