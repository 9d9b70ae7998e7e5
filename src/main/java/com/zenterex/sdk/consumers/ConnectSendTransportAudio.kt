/*
 * Publishes the first audio track of the given stream over the send transport. An open audio
 * producer is reused by swapping its track, and it is resumed if paused. Otherwise a new producer
 * is created and stored. A missing transport or track, or any other error, is logged and returned
 * as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun connectSendTransportAudio(options: ConnectSendTransportAudioOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val transport = parameters.producerTransport
            ?: throw IllegalStateException("No send transport; create it first")
        val track = options.audioStream.audioTracks.firstOrNull()
            ?: throw IllegalStateException("The audio stream has no audio track")

        val existing = parameters.audioProducer
        // A closed producer is not reused; a newly produced one replaces it through the setter.
        if (existing != null && !existing.closed) {
            existing.replaceTrack(track)
            if (existing.paused) existing.resume()
        } else {
            val audioParams = parameters.audioParams
            val producer = transport.produce(
                track = track,
                parameters = audioParams?.encodings ?: emptyList(),
                codec = audioParams?.codec,
                appData = mapOf("mediaTag" to "audio"),
            )
            parameters.updateAudioProducer(producer)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectSendTransportAudio", "Error connecting audio: ${e.message}")
        Result.failure(e)
    }
}
