/*
 * Input for disconnectSendTransportVideo, holding only its parameters.
 */
package com.zenterex.sdk.consumers

data class DisconnectSendTransportVideoOptions(
    val parameters: DisconnectSendTransportVideoParameters,
)
