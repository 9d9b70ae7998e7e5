/*
 * Turns off outgoing video by closing the video producer, sending closeProducerMedia, and clearing
 * the stored producer and the video-on flag. Errors are wrapped in
 * DisconnectSendTransportVideoException.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun disconnectSendTransportVideo(options: DisconnectSendTransportVideoOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val producer = parameters.videoProducer
        // A producer that is already closed is still reported and cleared.
        if (producer != null) {
            if (!producer.closed) producer.close()
            sendSocketFor("all", parameters.socket, parameters.localSocket)?.let { socket ->
                requestAck(
                    socket,
                    "closeProducerMedia",
                    mapOf("mediaTag" to "video", "producerId" to producer.id),
                )
            }
            parameters.updateVideoProducer(null)
        }
        // Cleared even when no producer was stored.
        parameters.updateVideoAlreadyOn(false)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("DisconnectSendTransportVideo", "Error closing video: ${e.message}")
        Result.failure(DisconnectSendTransportVideoException("Failed to disconnect video: ${e.message}", e))
    }
}
