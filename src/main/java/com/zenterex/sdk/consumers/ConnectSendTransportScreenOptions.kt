/*
 * The screen stream to publish and its parameters; targetOption defaults to "all".
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

data class ConnectSendTransportScreenOptions(
    val stream: MediaStream,
    val parameters: ConnectSendTransportScreenParameters,
    val targetOption: String = "all",
)
