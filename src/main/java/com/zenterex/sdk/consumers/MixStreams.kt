/*
 * Appends the non-al streams to the al streams, ordered by activity: names in activeSounds first
 * in their listed order, then unmuted, then muted or unknown.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream

suspend fun mixStreams(options: MixStreamsOptions): Result<List<Stream>> = runCatching {
    val sounds = options.activeSounds
    val muted = options.refParticipants.associate { it.name to it.muted }
    val rank: (Stream) -> Int = { stream ->
        val name = stream.name ?: ""
        when {
            name in sounds -> 0
            // Mute state comes from the participant with that name, then from the stream, and
            // counts as muted when neither says.
            !(muted[name] ?: stream.muted ?: true) -> 1
            else -> 2
        }
    }
    val audio = options.nonAlVideoStreams.sortedWith(
        compareBy<Stream>(rank).thenBy { stream -> sounds.indexOf(stream.name ?: "").let { if (it < 0) 0 else it } },
    )
    options.alVideoStreams + audio
}
