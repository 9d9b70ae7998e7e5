/*
 * Video sink that accepts each frame and discards it without reading it.
 */
package com.zenterex.sdk.webrtc

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

internal class DebugVideoProbeSink : VideoSink {
    override fun onFrame(frame: VideoFrame) = Unit
}
