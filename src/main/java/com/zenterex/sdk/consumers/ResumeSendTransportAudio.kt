/*
 * Resumes the local audio producer, tells the server to resume it, and marks audio as on. Errors
 * other than cancellation are logged and returned as failed Results.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun resumeSendTransportAudio(options: ResumeSendTransportAudioOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val producer = parameters.audioProducer
            ?: throw IllegalStateException("No audio producer to resume")
        producer.resume()
        // When no socket is chosen, the server is not told but audio is still marked on.
        sendSocketFor("all", parameters.socket, parameters.localSocket)?.let { socket ->
            requestAck(
                socket,
                "resumeProducerMedia",
                mapOf("mediaTag" to "audio", "producerId" to producer.id),
            )
        }
        // Runs only after any ack succeeds, since requestAck throws on an error.
        parameters.updateAudioAlreadyOn(true)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ResumeSendTransportAudio", "Error resuming audio: ${e.message}")
        Result.failure(e)
    }
}
