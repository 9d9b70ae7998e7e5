package com.zenterex.sdk.consumers

/**
 * Options for disconnectSendTransportVideo.
 */
data class DisconnectSendTransportVideoOptions(
    val parameters: DisconnectSendTransportVideoParameters,
)
