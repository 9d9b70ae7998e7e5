package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * The consumed transports and the video streams now on screen (lStreams).
 */
data class ProcessConsumerTransportsOptions(
    val consumerTransports: List<ConsumerTransportInfo>,
    val lStreams: List<Stream>,
    val parameters: ProcessConsumerTransportsParameters,
)
