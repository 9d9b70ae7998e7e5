package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

/**
 * The consumed transports and the audio streams to be heard (lStreams).
 */
data class ProcessConsumerTransportsAudioOptions(
    val consumerTransports: List<ConsumerTransportInfo>,
    val lStreams: List<Stream>,
)
