package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaKind

/**
 * Resumes the audio consumers of participants in the current room and pauses the others. Each
 * change is acknowledged by the server first, and errors come back as a failed Result.
 */
suspend fun resumePauseAudioStreams(options: ResumePauseAudioStreamsOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    // Outside a breakout room the target is -1, the same value roomOf gives participants with no
    // break room.
    val room = if (options.inBreakRoom) options.breakRoom else -1
    val roomOf: (Int?) -> Int = { it ?: -1 }
    // Audio is wanted from participants in the same room, plus hosts (islevel "2") who are in no
    // room. In room 2, a host in room 1 is not heard.
    val wanted = parameters.participants
        .filter { roomOf(it.breakRoom) == room || (it.islevel == "2" && roomOf(it.breakRoom) == -1) }
        .map { it.audioID }
        .filter { it.isNotEmpty() }
        .toSet()

    for (info in parameters.consumerTransports) {
        val consumer = info.consumer ?: continue
        if (consumer.kind != MediaKind.AUDIO || consumer.closed) continue
        val resume = info.producerId in wanted
        // Consumers already in the wanted state are skipped.
        if (resume == !consumer.paused) continue
        // The server is told before the local consumer changes. A failed ack throws, stops the
        // loop and fails the Result.
        info.socket_?.let { requestAck(it, if (resume) "consumer-resume" else "consumer-pause", mapOf("serverConsumerId" to consumer.id)) }
        if (resume) consumer.resume() else consumer.pause()
    }
}
