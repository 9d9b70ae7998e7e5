package com.zenterex.sdk.methods.stream_methods

import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer

/** True while a recording runs (started or resumed, and neither paused nor stopped). */
internal fun recordingRuns(started: Boolean, resumed: Boolean, stopped: Boolean, paused: Boolean): Boolean =
    (started || resumed) && !stopped && !paused

/**
 * Captures a new local stream with [constraints] (getUserMedia form), puts its track of [kind]
 * ("audio" or "video") on each open producer in place of the old one, stops the old stream's
 * tracks of that kind and returns the new stream.
 */
internal suspend fun recaptureAndReplace(
    device: WebRtcDevice,
    constraints: Map<String, Any?>,
    kind: String,
    oldStream: MediaStream?,
    producers: List<WebRtcProducer?>,
): MediaStream {
    val stream = device.getUserMedia(constraints)
    val track = (if (kind == "audio") stream.audioTracks else stream.videoTracks).firstOrNull()
        ?: throw IllegalStateException("The new $kind stream has no $kind track.")
    producers.filterNotNull().filter { !it.closed }.distinct().forEach { it.replaceTrack(track) }
    val oldTracks = if (kind == "audio") oldStream?.audioTracks else oldStream?.videoTracks
    oldTracks?.forEach { it.stop() }
    return stream
}
