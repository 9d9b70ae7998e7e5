package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun connectSendTransportVideo(options: ConnectSendTransportVideoOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val videoParams = options.videoParams
        val transport = parameters.producerTransport
            ?: throw IllegalStateException("No send transport; create it first")
        val virtualTrack =
            if (parameters.keepBackground) parameters.virtualStream?.videoTracks?.firstOrNull() else null
        val track = videoParams.track
            ?: virtualTrack
            ?: parameters.localStreamVideo?.videoTracks?.firstOrNull()
            ?: throw IllegalStateException("No video track to publish")

        val existing = parameters.videoProducer
        if (existing != null && !existing.closed) {
            existing.replaceTrack(track)
            if (existing.paused) existing.resume()
            return Result.success(Unit)
        }
        val producer = transport.produce(
            track = track,
            parameters = videoParams.encodings,
            codecOptions = videoParams.codecOptions?.let {
                mapOf("videoGoogleStartBitrate" to it.videoGoogleStartBitrate)
            },
            codec = videoParams.codec,
            appData = mapOf("mediaTag" to "video"),
        )
        parameters.updateVideoProducer(producer)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectSendTransportVideo", "Error connecting video: ${e.message}")
        Result.failure(e)
    }
}
