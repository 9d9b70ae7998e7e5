/*
 * Helpers shared by the camera and microphone switchers.
 */
package com.zenterex.sdk.methods.stream_methods

import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice
import com.zenterex.sdk.webrtc.WebRtcProducer

/**
 * Example: a recording that is started and paused gives false, so devices may be switched during a
 * pause.
 */
internal fun recordingRuns(started: Boolean, resumed: Boolean, stopped: Boolean, paused: Boolean): Boolean =
    (started || resumed) && !stopped && !paused

/**
 * Captures a new stream with the given constraints and hands its first track of that kind to each
 * open producer, once each, then stops the old tracks of that kind. It throws if the new stream
 * lacks such a track, before any producer is touched.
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
