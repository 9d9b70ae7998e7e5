package com.zenterex.sdk.methods.whiteboard_methods

import com.zenterex.sdk.util.Logger

/**
 * Stops streaming the whiteboard canvas: the canvas stream's tracks stop, the stream is cleared,
 * and the screen producers that carried it are closed (the server is told with
 * "closeScreenProducer" on each producer's socket) and cleared.
 */
suspend fun stopCanvasStream(options: StopCanvasStreamOptions) {
    val parameters = options.parameters
    parameters.canvasStream?.stop()
    parameters.updateCanvasStream(null)

    parameters.screenProducer?.let { producer ->
        producer.close()
        runCatching {
            parameters.socket?.emit("closeScreenProducer", mapOf("producerId" to producer.id))
        }.onFailure { Logger.e("StopCanvasStream", "closeScreenProducer failed: ${it.message}") }
        parameters.updateScreenProducer(null)
    }
    parameters.localScreenProducer?.let { producer ->
        producer.close()
        runCatching {
            parameters.localSocket?.emit("closeScreenProducer", mapOf("producerId" to producer.id))
        }.onFailure { Logger.e("StopCanvasStream", "closeScreenProducer failed: ${it.message}") }
        parameters.updateLocalScreenProducer(null)
    }
}
