/*
 * Finds the stream a participant publishes. The participant is matched by id first, then by name,
 * and the producer id of the chosen kind is looked up among the current audio or video streams;
 * any missing step returns null.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.webrtc.MediaStream

suspend fun getParticipantMedia(options: GetParticipantMediaOptions): MediaStream? {
    val parameters = options.parameters.getUpdatedAllParams()
    val participant = parameters.participants.firstOrNull {
        options.participantId.isNotEmpty() && it.id == options.participantId
    } ?: parameters.participants.firstOrNull {
        options.participantName.isNotEmpty() && it.name == options.participantName
    } ?: return null

    // Any kind other than audio, in any letter case, selects video.
    val audio = options.kind.equals("audio", ignoreCase = true)
    val producerId = if (audio) participant.audioID else participant.videoID
    if (producerId.isEmpty()) return null
    val streams = if (audio) parameters.allAudioStreams else parameters.allVideoStreams
    return streams.firstOrNull { it.producerId == producerId }?.stream
}
