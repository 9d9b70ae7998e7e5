/*
 * Tears down whiteboard publishing. The canvas stream is stopped and cleared. Then the remote and
 * the local screen producer, when present, are each closed, announced on their own socket and
 * cleared.
 */
package com.zenterex.sdk.methods.whiteboard_methods

import com.zenterex.sdk.util.Logger

suspend fun stopCanvasStream(options: StopCanvasStreamOptions) {
    val parameters = options.parameters
    parameters.canvasStream?.stop()
    parameters.updateCanvasStream(null)

    parameters.screenProducer?.let { producer ->
        producer.close()
        // A failing emit is logged rather than thrown, so the producer is still cleared and the
        // local producer is still handled.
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
