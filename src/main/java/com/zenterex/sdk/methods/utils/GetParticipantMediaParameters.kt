/*
 * State read by getParticipantMedia: participants and audio and video streams, refreshed once per
 * lookup through getUpdatedAllParams.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

interface GetParticipantMediaParameters {
    val allVideoStreams: List<Stream>
    val allAudioStreams: List<Stream>
    val participants: List<Participant>
    fun getUpdatedAllParams(): GetParticipantMediaParameters
}
