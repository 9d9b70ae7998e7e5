package com.zenterex.sdk.background

import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice

/**
 * Replaces the background of a camera stream: each frame is segmented, composited over the chosen
 * background and handed on (to an output stream and/or the frame callback).
 */
interface VirtualBackgroundProcessor {
    /**
     * Starts processing the first video track of [inputStream] and returns a new stream carrying
     * the composited frames, or null when the stream has no video or the device cannot make one.
     * Any earlier processing stops first.
     */
    suspend fun startProcessingWithDevice(
        inputStream: MediaStream,
        background: VirtualBackground,
        device: WebRtcDevice,
        socketId: String?,
    ): MediaStream?

    /** Preview only: composited frames go to the frame callback, no stream is made. */
    suspend fun startProcessing(inputStream: MediaStream, background: VirtualBackground): Boolean

    /** Receives each composited frame on the main thread; null detaches. */
    fun setFrameCallback(callback: ((ProcessedFrame) -> Unit)?)

    /** Stops processing and ends the output stream, if any. */
    fun stopProcessing()
}
