/*
 * Input for processConsumerTransportsAudio: the transports to walk and the streams whose ids count
 * as heard.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

data class ProcessConsumerTransportsAudioOptions(
    val consumerTransports: List<ConsumerTransportInfo>,
    val lStreams: List<Stream>,
)
