package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * The screen (or whiteboard canvas) stream to publish.
 */
data class ConnectSendTransportScreenOptions(
    val stream: MediaStream,
    val parameters: ConnectSendTransportScreenParameters,
    val targetOption: String = "all",
)
