/*
 * Mutes outgoing audio by pausing the audio producer rather than closing it, reports this to the
 * server with pauseProducerMedia, then clears the audio-on flag.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun disconnectSendTransportAudio(options: DisconnectSendTransportAudioOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val producer = parameters.audioProducer
        if (producer != null && !producer.closed) {
            producer.pause()
            // No ack is sent when neither socket exists.
            sendSocketFor("all", parameters.socket, parameters.localSocket)?.let { socket ->
                requestAck(
                    socket,
                    "pauseProducerMedia",
                    mapOf("mediaTag" to "audio", "producerId" to producer.id),
                )
            }
        }
        // Cleared even when there is no producer or it is already closed.
        parameters.updateAudioAlreadyOn(false)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("DisconnectSendTransportAudio", "Error pausing audio: ${e.message}")
        Result.failure(e)
    }
}
