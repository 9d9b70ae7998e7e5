/*
 * Holds what a canvas capture reads and writes: the whiteboard shapes, the image-background flag,
 * the current stream, and the screen-transport parameters it inherits from
 * ConnectSendTransportScreenParameters.
 */
package com.zenterex.sdk.methods.whiteboard_methods

import com.zenterex.sdk.consumers.ConnectSendTransportScreenParameters
import com.zenterex.sdk.model.WhiteboardShape
import com.zenterex.sdk.webrtc.MediaStream

/**
 * Parameter interface for capturing canvas stream.
 */
interface CaptureCanvasStreamParameters : ConnectSendTransportScreenParameters {
    // Canvas capture properties
    val shapes: List<WhiteboardShape>
    /**
     * Null when no canvas stream is held; a new stream, or null, is passed through
     * updateCanvasStream.
     */
    val canvasStream: MediaStream?
    val useImageBackground: Boolean

    val updateCanvasStream: (MediaStream?) -> Unit
    val webRtcDevice: com.zenterex.sdk.webrtc.WebRtcDevice?

    // Update self
    val updatedAllParams: CaptureCanvasStreamParameters
}
