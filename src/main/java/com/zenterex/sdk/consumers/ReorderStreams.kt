/*
 * Builds the ordered list of video streams to show. The screen share and host stream come first,
 * then the user's own streams, then active speakers in speaking order, then the rest. Each derived
 * id and name is written through the parameters' update calls before changeVids runs last.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Producer ids that mark the local user's own streams.
 */
internal val SELF_STREAM_IDS = setOf("youyou", "youyouyou")

suspend fun reorderStreams(options: ReorderStreamsOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    val all = parameters.getAllVideoStreams()
    val participants = parameters.getParticipants()

    val screenId = parameters.getScreenId()
    // An empty screen id means no share. The sharer's name falls back to the stream name, then to
    // an empty string.
    val screenStream = if (screenId.isNotEmpty()) all.firstOrNull { it.producerId == screenId } else null
    val sharer = participants.firstOrNull { screenId.isNotEmpty() && it.screenID == screenId }
    parameters.updateScreenShareIDStream(screenStream?.producerId ?: "")
    parameters.updateScreenShareNameStream(if (screenStream != null) sharer?.name ?: screenStream.name ?: "" else "")

    // The host is the first participant with islevel "2". Empty strings are stored when there is
    // no host or no matching stream.
    val host = participants.firstOrNull { it.islevel == "2" }
    val adminVidID = host?.videoID ?: ""
    parameters.updateAdminVidID(adminVidID)
    val adminStream = if (adminVidID.isNotEmpty()) all.firstOrNull { it.producerId == adminVidID } else null
    parameters.updateAdminIDStream(adminStream?.producerId ?: "")
    parameters.updateAdminNameStream(if (adminStream != null) host?.name ?: "" else "")

    val own = all.filter { it.producerId in SELF_STREAM_IDS }
    parameters.updateYouYouStream(own)
    parameters.updateYouYouStreamIDs(own.map { it.producerId })

    val sounds = parameters.getActiveSounds()
    // Identity comparison excludes exactly the screen and admin stream objects chosen above.
    val rest = all.filter { it !== screenStream && it !== adminStream && it.producerId !in SELF_STREAM_IDS }
    // Speakers are sorted by their position in the active sounds. With sounds [b, a], b's stream
    // comes before a's.
    val speaking = rest.filter { ownerName(it, participants) in sounds }
        .sortedBy { sounds.indexOf(ownerName(it, participants)) }
    val first = listOfNotNull(screenStream, adminStream)
    var ordered = first + own + speaking + rest.filter { it !in speaking }

    // With add, streams already in the limited list keep their previous order right after the
    // first ones, and new streams follow. Limited [c, a] and ordered [s, a, b, c] give [s, c, a,
    // b].
    if (options.add) {
        val ids = ordered.map { it.producerId }.toSet()
        val kept = parameters.getNewLimitedStreams().filter { it.producerId in ids && it !in first }
        val keptIds = kept.map { it.producerId }.toSet()
        ordered = first + kept + ordered.filter { it !in first && it.producerId !in keptIds }
    }

    parameters.updateOldAllStreams(all)
    parameters.updateNewLimitedStreams(ordered)
    parameters.updateNewLimitedStreamsIDs(ordered.map { it.producerId })
    // A changeVids failure is rethrown, so this function returns a failed Result.
    parameters.changeVids(ChangeVidsOptions(screenChanged = options.screenChanged)).getOrThrow()
}

/**
 * Uses the stream's non-empty name, else the name of the participant whose video or screen id
 * matches the producer, else an empty string.
 */
internal fun ownerName(stream: Stream, participants: List<Participant>): String =
    stream.name?.takeIf { it.isNotEmpty() }
        ?: participants.firstOrNull { it.videoID == stream.producerId || it.screenID == stream.producerId }?.name
        ?: ""
