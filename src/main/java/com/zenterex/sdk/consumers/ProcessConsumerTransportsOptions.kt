/*
 * Consumer transports and streams, together with parameters that supply the remote screen streams.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

data class ProcessConsumerTransportsOptions(
    val consumerTransports: List<ConsumerTransportInfo>,
    val lStreams: List<Stream>,
    val parameters: ProcessConsumerTransportsParameters,
)
