/*
 * The audio stream to publish and its parameters; targetOption defaults to "all" and
 * audioConstraints to null.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

data class ConnectSendTransportAudioOptions(
    val audioStream: MediaStream,
    val parameters: ConnectSendTransportAudioParameters,
    val audioConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
