// Stand-in for org.webrtc.VideoSink (libwebrtc Android): receives the frames of a video track.
package org.webrtc

fun interface VideoSink {
    fun onFrame(frame: VideoFrame)
}
