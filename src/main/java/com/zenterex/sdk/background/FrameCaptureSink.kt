/*
 * Holds only the newest WebRTC frame delivered to it, keeping one retained reference to that frame
 * until it is replaced or released.
 */
package com.zenterex.sdk.background

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

internal class FrameCaptureSink : VideoSink {
    var lastFrame: VideoFrame? = null
    override fun onFrame(frame: VideoFrame) {
        frame.retain()
        lastFrame?.release()
        lastFrame = frame
    }

    fun release() {
        lastFrame?.release()
        lastFrame = null
    }
}
