/*
 * Publishes the local video over the send transport. connectSendTransportVideo picks a track and
 * hands it to produceOrReplace. produceOrReplace either swaps the track on a producer that is
 * still open, or asks the transport for a new producer and stores it through the update callback.
 * Errors become a failed Result, except coroutine cancellation, which is rethrown.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ProducerOptionsType
import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaStreamTrack
import com.zenterex.sdk.webrtc.WebRtcProducer
import com.zenterex.sdk.webrtc.WebRtcSendTransport
import kotlinx.coroutines.CancellationException

suspend fun connectSendTransportVideo(options: ConnectSendTransportVideoOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val videoParams = options.videoParams
        val transport = parameters.producerTransport
            ?: throw IllegalStateException("No send transport; create it first")
        val virtualTrack =
            if (parameters.keepBackground) parameters.virtualStream?.videoTracks?.firstOrNull() else null
        // Track order: an explicit track in videoParams wins, then the first virtual-background
        // track when keepBackground is set, then the first camera track. With none of these the
        // call fails.
        val track = videoParams.track
            ?: virtualTrack
            ?: parameters.localStreamVideo?.videoTracks?.firstOrNull()
            ?: throw IllegalStateException("No video track to publish")

        produceOrReplace(transport, parameters.videoProducer, track, videoParams, "video") { parameters.updateVideoProducer(it) }
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so a cancelled caller stops instead of receiving a failure result.
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectSendTransportVideo", "Error connecting video: ${e.message}")
        Result.failure(e)
    }
}

/** Swaps the track of a live producer (resuming it), else produces one with these options. */
internal suspend fun produceOrReplace(
    transport: WebRtcSendTransport,
    existing: WebRtcProducer?,
    track: MediaStreamTrack,
    params: ProducerOptionsType,
    mediaTag: String,
    update: (WebRtcProducer) -> Unit,
) {
    // A closed producer cannot take a new track, so it falls through and a fresh one is produced.
    if (existing != null && !existing.closed) {
        existing.replaceTrack(track)
        if (existing.paused) existing.resume()
        return
    }
    // The new producer's appData carries mediaTag, and only videoGoogleStartBitrate is taken from
    // codecOptions.
    update(
        transport.produce(
            track = track,
            parameters = params.encodings,
            codecOptions = params.codecOptions?.let { mapOf("videoGoogleStartBitrate" to it.videoGoogleStartBitrate) },
            codec = params.codec,
            appData = mapOf("mediaTag" to mediaTag),
        ),
    )
}
