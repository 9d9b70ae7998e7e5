/*
 * Walks the consumer transports and passes each open audio consumer to setConsumerPlaying. It
 * passes true when the transport's producer id is among the streams' producer or audio ids. Any
 * failure is logged and returned as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaKind
import kotlinx.coroutines.CancellationException

suspend fun processConsumerTransportsAudio(options: ProcessConsumerTransportsAudioOptions): Result<Unit> {
    return try {
        // Each stream adds its producerId and its audioID, and nulls are dropped. So one stream
        // adds zero, one or two ids.
        val heard = options.lStreams.flatMap { listOfNotNull(it.producerId, it.audioID) }.toSet()
        for (info in options.consumerTransports) {
            val consumer = info.consumer ?: continue
            if (consumer.kind != MediaKind.AUDIO || consumer.closed) continue
            setConsumerPlaying(info, info.producerId in heard)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it ends the coroutine instead of becoming a failed
        // Result.
        throw e
    } catch (e: Exception) {
        Logger.e("ProcessConsumerTransportsAudio", "Error pausing/resuming audio: ${e.message}")
        Result.failure(e)
    }
}
