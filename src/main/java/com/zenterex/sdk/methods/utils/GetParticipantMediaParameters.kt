package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/** The streams and participants a media lookup searches. */
interface GetParticipantMediaParameters {
    val allVideoStreams: List<Stream>
    val allAudioStreams: List<Stream>
    val participants: List<Participant>
    fun getUpdatedAllParams(): GetParticipantMediaParameters
}
