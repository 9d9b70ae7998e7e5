/*
 * Pushes bitmaps supplied by the app into a WebRTC VideoSource as if they came from a camera
 * capturer. Construction reports the capturer as started, each onFrame converts a bitmap to I420
 * and delivers it, and dispose reports it as stopped before disposing the source.
 */
package com.zenterex.sdk.webrtc

import android.graphics.Bitmap
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

class VirtualVideoSource(peerFactory: PeerConnectionFactory) {
    /**
     * The false argument creates the source as a non-screencast source.
     */
    val videoSource: VideoSource = peerFactory.createVideoSource(false)

    init {
        videoSource.capturerObserver.onCapturerStarted(true)
    }

    /**
     * Each call converts the full bitmap on the calling thread, so the cost grows with width times
     * height.
     */
    fun onFrame(bitmap: Bitmap, timestampNs: Long, rotation: Int) {
        val frame = VideoFrame(bitmap.toI420Buffer(), rotation, timestampNs)
        try {
            videoSource.capturerObserver.onFrameCaptured(frame)
        } finally {
            // The frame is released after delivery; the source keeps its own reference while it
            // still needs the frame.
            frame.release()
        }
    }

    fun dispose() {
        videoSource.capturerObserver.onCapturerStopped()
        videoSource.dispose()
    }
}
