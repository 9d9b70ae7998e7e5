package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamOptions
import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamParameters
import com.zenterex.sdk.methods.whiteboard_methods.captureCanvasStream

internal suspend fun ZenterexGenericState.startWhiteboardCapture() {
    try {
        // The cast throws if the recording parameters lack canvas capture support; that failure
        // lands in the catch.
        val options = CaptureCanvasStreamOptions(parameters = createStartRecordingParameters() as CaptureCanvasStreamParameters)
        // Any exception, including a failed cast, is swallowed, so a failed capture leaves state
        // unchanged and reports nothing.
        captureCanvasStream(options)
    } catch (_: Exception) {
    }
}
