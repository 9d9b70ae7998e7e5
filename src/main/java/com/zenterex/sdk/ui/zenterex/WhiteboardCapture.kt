/*
 * Starts whiteboard canvas capture using the state's recording parameters, logging failures under
 * the WhiteboardCapture tag.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamOptions
import com.zenterex.sdk.methods.whiteboard_methods.captureCanvasStream
import com.zenterex.sdk.util.Logger

internal suspend fun ZenterexGenericState.startWhiteboardCapture() {
    try {
        val options = CaptureCanvasStreamOptions(parameters = createStartRecordingParameters())
        // Any exception, including cancellation, is logged and rethrown.
        captureCanvasStream(options)
    } catch (e: Exception) {
        // Failures from building the options are logged here too, and rethrowing keeps the error
        // visible to the caller.
        Logger.e("WhiteboardCapture", "Error capturing the whiteboard: ${e.message}")
        throw e
    }
}
