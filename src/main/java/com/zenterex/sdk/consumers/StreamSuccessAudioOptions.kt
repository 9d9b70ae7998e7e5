/*
 * Microphone stream to publish, its parameters and optional audio constraints.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

data class StreamSuccessAudioOptions(
    val stream: MediaStream,
    val parameters: StreamSuccessAudioParameters,
    val audioConstraints: Map<String, Any?>? = null,
)
