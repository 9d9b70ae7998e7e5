package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * The microphone stream to publish; targetOption ("all", "local" or "remote") names the socket the
 * send transport was made for.
 */
data class ConnectSendTransportAudioOptions(
    val audioStream: MediaStream,
    val parameters: ConnectSendTransportAudioParameters,
    val audioConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
