/*
 * Holds the parameters for disconnecting the audio send transport in a single options value.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.DisconnectSendTransportAudioParameters

data class DisconnectSendTransportAudioOptions(
    val parameters: DisconnectSendTransportAudioParameters
)
