package com.zenterex.sdk.consumers

/**
 * option: "audio", "video", "screen" or anything else for audio then video.
 */
data class ConnectSendTransportOptions(
    val option: String,
    val targetOption: String = "all",
    val audioConstraints: Map<String, Any?>? = null,
    val videoConstraints: Map<String, Any?>? = null,
    val parameters: ConnectSendTransportParameters,
)
