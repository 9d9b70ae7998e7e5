/*
 * Starts or stops publishing the whiteboard as a video stream. Stopping delegates to
 * stopCanvasStream when the parameters support it; otherwise it only stops and clears the stream.
 * Starting reuses or creates the canvas stream. If no producer transport exists yet, it creates a
 * screen send transport; otherwise it connects the existing transport to send the stream to
 * everyone.
 */
package com.zenterex.sdk.methods.whiteboard_methods

import com.zenterex.sdk.consumers.ConnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.CreateSendTransportOptions
import com.zenterex.sdk.consumers.CreateSendTransportParameters
import com.zenterex.sdk.consumers.connectSendTransportScreen
import com.zenterex.sdk.consumers.createSendTransport

/**
 * Capture size and frame rate for a newly created whiteboard stream: 1280 by 720 at 30 frames per
 * second.
 */
internal const val CANVAS_WIDTH = 1280
internal const val CANVAS_HEIGHT = 720
internal const val CANVAS_FRAME_RATE = 30

suspend fun captureCanvasStream(options: CaptureCanvasStreamOptions) {
    val parameters = options.parameters.updatedAllParams
    if (!options.start) {
        val stopParameters = parameters as? StopCanvasStreamParameters
        if (stopParameters != null) {
            stopCanvasStream(StopCanvasStreamOptions(stopParameters))
        } else {
            parameters.canvasStream?.stop()
            parameters.updateCanvasStream(null)
        }
        return
    }

    val stream = parameters.canvasStream ?: run {
        val device = parameters.webRtcDevice
            ?: throw IllegalStateException("No WebRTC device to capture the whiteboard with.")
        // Each call of these lambdas fetches fresh parameters, so the values are not fixed to the
        // snapshot taken at the start of this call.
        device.createWhiteboardStream(
            CANVAS_WIDTH,
            CANVAS_HEIGHT,
            CANVAS_FRAME_RATE,
            { options.parameters.updatedAllParams.useImageBackground },
            { options.parameters.updatedAllParams.shapes },
        ).also { parameters.updateCanvasStream(it) }
    }

    // Without a send transport yet, creating one publishes the canvas as the screen.
    val transportParameters = parameters as? CreateSendTransportParameters
    if (parameters.producerTransport == null && transportParameters != null) {
        createSendTransport(CreateSendTransportOptions(option = "screen", parameters = transportParameters))
            .getOrThrow()
        return
    }
    connectSendTransportScreen(
        ConnectSendTransportScreenOptions(
            stream = stream,
            parameters = parameters,
            targetOption = "all",
        ),
    ).getOrThrow()
}
