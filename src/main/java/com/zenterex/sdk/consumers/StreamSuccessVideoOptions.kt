package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

/**
 * The camera stream just obtained from the device.
 */
data class StreamSuccessVideoOptions(
    val stream: MediaStream,
    val parameters: StreamSuccessVideoParameters,
    val videoConstraints: Map<String, Any?>? = null,
)
