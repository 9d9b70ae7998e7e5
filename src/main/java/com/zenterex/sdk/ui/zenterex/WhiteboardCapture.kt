package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamOptions
import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamParameters
import com.zenterex.sdk.methods.whiteboard_methods.captureCanvasStream
import com.zenterex.sdk.util.Logger

internal suspend fun ZenterexGenericState.startWhiteboardCapture() {
    try {
        // The cast throws if the recording parameters lack canvas capture support; that failure
        // lands in the catch.
        val options = CaptureCanvasStreamOptions(parameters = createStartRecordingParameters() as CaptureCanvasStreamParameters)
        // Any exception, including a failed cast or cancellation, is logged and rethrown.
        captureCanvasStream(options)
    } catch (e: Exception) {
        Logger.e("WhiteboardCapture", "Error capturing the whiteboard: ${e.message}")
        throw e
    }
}
