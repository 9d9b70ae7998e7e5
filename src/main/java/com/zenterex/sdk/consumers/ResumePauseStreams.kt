/*
 * Resumes the video consumers of displayed names, hosts and the active screen share, and pauses
 * the other open video consumers. Each change is acknowledged first, and errors come back as a
 * failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.webrtc.MediaKind

suspend fun resumePauseStreams(options: ResumePauseStreamsOptions): Result<Unit> = runCatching {
    val parameters = options.parameters.updatedAllParams
    val shown = parameters.dispActiveNames.toSet()
    // Video is wanted for every displayed name and every host (islevel "2"), skipping empty video
    // ids.
    val wanted = parameters.participants
        .filter { it.name in shown || it.islevel == "2" }
        .map { it.videoID }
        .filter { it.isNotEmpty() }
        .toMutableSet()
    if (parameters.screenId.isNotEmpty()) wanted += parameters.screenId

    for (info in parameters.consumerTransports) {
        val consumer = info.consumer ?: continue
        if (consumer.kind != MediaKind.VIDEO || consumer.closed) continue
        // A socket given in the options overrides each transport's own socket.
        val socket = options.socket ?: info.socket_
        val resume = info.producerId in wanted
        // Consumers already in the wanted state are skipped.
        if (resume == !consumer.paused) continue
        socket?.let { requestAck(it, if (resume) "consumer-resume" else "consumer-pause", mapOf("serverConsumerId" to consumer.id)) }
        if (resume) consumer.resume() else consumer.pause()
    }
}
