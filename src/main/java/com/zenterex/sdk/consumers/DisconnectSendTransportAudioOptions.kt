/*
 * Input for disconnectSendTransportAudio, holding only its parameters.
 */
package com.zenterex.sdk.consumers

data class DisconnectSendTransportAudioOptions(
    val parameters: DisconnectSendTransportAudioParameters,
)
