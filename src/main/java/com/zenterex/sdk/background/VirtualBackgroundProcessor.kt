/*
 * Contract for background replacement on a video stream: start with or without a device-built
 * output stream, receive processed frames through an optional callback, and stop.
 */
package com.zenterex.sdk.background

import com.zenterex.sdk.model.VirtualBackground
import com.zenterex.sdk.webrtc.MediaStream
import com.zenterex.sdk.webrtc.WebRtcDevice

interface VirtualBackgroundProcessor {
    suspend fun startProcessingWithDevice(
        inputStream: MediaStream,
        background: VirtualBackground,
        device: WebRtcDevice,
        socketId: String?,
    ): MediaStream?

    suspend fun startProcessing(inputStream: MediaStream, background: VirtualBackground): Boolean

    fun setFrameCallback(callback: ((ProcessedFrame) -> Unit)?)

    fun stopProcessing()
}
