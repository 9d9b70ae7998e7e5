package com.zenterex.sdk.consumers

/**
 * Options for DisconnectSendTransportScreen.
 */
data class DisconnectSendTransportScreenOptions(
    val parameters: DisconnectSendTransportScreenParameters,
)
