/*
 * Input for connectSendTransportVideo: the producer options plus the state it reads and updates;
 * targetOption defaults to "all".
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType

data class ConnectSendTransportVideoOptions(
    val videoParams: ProducerOptionsType,
    val parameters: ConnectSendTransportVideoParameters,
    val videoConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
