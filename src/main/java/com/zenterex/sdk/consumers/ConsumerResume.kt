/*
 * Resumes a consumer for a remote producer. It acks the server with consumer-resume, resumes the
 * local consumer, then records the stream in the audio or video list, replacing any earlier entry
 * for that producer. Video marked as a screen share also updates the screen id, the remote screen
 * stream and the share flag. It ends by asking reorderStreams to refresh the layout; failures are
 * logged and returned as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Stream
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun consumerResume(options: ConsumerResumeOptions): Result<Unit> {
    return try {
        val producerId = options.remoteProducerId
        // The server consumer id from params is preferred, and the local consumer id is the
        // fallback.
        requestAck(
            options.nsock,
            "consumer-resume",
            mapOf("serverConsumerId" to (options.params["serverConsumerId"] ?: options.consumer.id)),
        )
        options.consumer.resume()

        val parameters = options.parameters
        // The owner is the participant whose audio, video or screen id matches the producer. Its
        // name wins over the name in params, and an empty name is the last resort.
        val owner = parameters.participants.firstOrNull {
            it.audioID == producerId || it.videoID == producerId || it.screenID == producerId
        }
        val name = owner?.name ?: options.params["name"]?.toString() ?: ""
        val appData = options.params["appData"] as? Map<*, *>
        // Any of three signals marks a screen share: the current screenId, the owner's screenID,
        // or mediaTag "screen" in appData.
        val isScreen = producerId == parameters.screenId ||
            owner?.screenID == producerId ||
            appData?.get("mediaTag") == "screen"

        if (options.kind == "audio") {
            val entry = Stream(producerId = producerId, stream = options.stream, name = name, audioID = producerId)
            // filterNot then append keeps at most one entry per producer, moving a repeated one to
            // the end.
            parameters.updateAllAudioStreams(parameters.allAudioStreams.filterNot { it.producerId == producerId } + entry)
        } else {
            val entry = Stream(producerId = producerId, stream = options.stream, name = name, videoID = producerId)
            parameters.updateAllVideoStreams(parameters.allVideoStreams.filterNot { it.producerId == producerId } + entry)
            if (isScreen) {
                if (parameters.screenId != producerId) parameters.updateScreenId(producerId)
                parameters.updateRemoteScreenStream(listOf(entry))
                parameters.updateShareScreenStarted(true)
            }
        }

        parameters.reorderStreams(
            ReorderStreamsOptions(
                add = false,
                screenChanged = isScreen,
                parameters = parameters.reorderStreamsParameters,
            ),
        )
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConsumerResume", "Error resuming ${options.remoteProducerId}: ${e.message}")
        Result.failure(e)
    }
}
