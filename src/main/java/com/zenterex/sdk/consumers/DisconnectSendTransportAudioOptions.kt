package com.zenterex.sdk.consumers

/**
 * Options for disconnectSendTransportAudio.
 */
data class DisconnectSendTransportAudioOptions(
    val parameters: DisconnectSendTransportAudioParameters,
)
