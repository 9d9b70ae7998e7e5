package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType

/**
 * Producer options for the camera (encodings, codec options and, when set, the track itself).
 */
data class ConnectSendTransportVideoOptions(
    val videoParams: ProducerOptionsType,
    val parameters: ConnectSendTransportVideoParameters,
    val videoConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
