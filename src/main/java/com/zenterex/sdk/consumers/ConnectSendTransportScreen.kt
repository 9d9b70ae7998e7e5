/*
 * Publishes the first video track of a screen stream through the send transport, using
 * ScreenParams defaults when no screen params are set. produceOrReplace receives the current
 * producer and the updateScreenProducer setter. Any error, including a missing transport or track,
 * is logged and returned as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.methods.utils.producer.ScreenParams
import com.zenterex.sdk.util.Logger
import kotlinx.coroutines.CancellationException

suspend fun connectSendTransportScreen(options: ConnectSendTransportScreenOptions): Result<Unit> {
    return try {
        val parameters = options.parameters
        val transport = parameters.producerTransport
            ?: throw IllegalStateException("No send transport; create it first")
        val track = options.stream.videoTracks.firstOrNull()
            ?: throw IllegalStateException("The screen stream has no video track")
        val screenParams = parameters.screenParams ?: ScreenParams.getScreenParams()

        produceOrReplace(transport, parameters.screenProducer, track, screenParams, "screen", parameters::updateScreenProducer)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ConnectSendTransportScreen", "Error connecting screen: ${e.message}")
        Result.failure(e)
    }
}
