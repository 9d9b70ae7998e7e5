/*
 * Participants and consumer transports that resumePauseAudioStreams compares, plus a level string.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant

interface ResumePauseAudioStreamsParameters {
    val participants: List<Participant>
    val consumerTransports: List<ConsumerTransportInfo>
    val islevel: String
}
