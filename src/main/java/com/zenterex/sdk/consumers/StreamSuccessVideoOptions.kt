/*
 * Camera stream to publish, its parameters and optional video constraints.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaStream

data class StreamSuccessVideoOptions(
    val stream: MediaStream,
    val parameters: StreamSuccessVideoParameters,
    val videoConstraints: Map<String, Any?>? = null,
)
