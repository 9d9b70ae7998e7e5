/*
 * Holds the parameters for disconnecting the video send transport in a single options value.
 */
package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.DisconnectSendTransportVideoParameters

data class DisconnectSendTransportVideoOptions(
    val parameters: DisconnectSendTransportVideoParameters
)
