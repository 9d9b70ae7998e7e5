package com.zenterex.sdk.consumers

import com.zenterex.sdk.util.Logger
import com.zenterex.sdk.webrtc.MediaKind
import kotlinx.coroutines.CancellationException

suspend fun processConsumerTransports(options: ProcessConsumerTransportsOptions): Result<Unit> {
    return try {
        // A producer counts as shown when any listed or screen-share stream names it as producerId
        // or videoID.
        val shown = (options.lStreams + options.parameters.remoteScreenStream)
            .flatMap { listOfNotNull(it.producerId, it.videoID) }
            .toSet()
        for (info in options.consumerTransports) {
            val consumer = info.consumer ?: continue
            if (consumer.kind != MediaKind.VIDEO || consumer.closed) continue
            setConsumerPlaying(info, info.producerId in shown)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ProcessConsumerTransports", "Error pausing/resuming video: ${e.message}")
        Result.failure(e)
    }
}

/**
 * The server is asked first. A failed request returns before the local consumer switches, so both
 * sides stay unchanged.
 */
internal suspend fun setConsumerPlaying(info: ConsumerTransportInfo, playing: Boolean) {
    val consumer = info.consumer ?: return
    // Already in the wanted state, so no request is sent.
    if (playing == !consumer.paused) return
    try {
        info.socket_?.let { socket ->
            requestAck(
                socket,
                if (playing) "consumer-resume" else "consumer-pause",
                mapOf("serverConsumerId" to consumer.id),
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.w("ProcessConsumerTransports", "Consumer of ${info.producerId} not switched: ${e.message}")
        return
    }
    if (playing) consumer.resume() else consumer.pause()
}
