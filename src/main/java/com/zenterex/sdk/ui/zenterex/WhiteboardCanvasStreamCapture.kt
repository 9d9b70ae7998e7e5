/*
 * Starts whiteboard canvas stream capture with start = true, using the parameter set from
 * createStartRecordingParameters.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.whiteboard_methods.captureCanvasStream
import com.zenterex.sdk.methods.whiteboard_methods.CaptureCanvasStreamOptions

internal suspend fun ZenterexGenericState.captureWhiteboardCanvasStream() {
    val parameters = createStartRecordingParameters()
    captureCanvasStream(
        CaptureCanvasStreamOptions(
            parameters = parameters,
            start = true,
        ),
    )
}
