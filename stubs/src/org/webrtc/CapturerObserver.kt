// Stand-in for org.webrtc.CapturerObserver (libwebrtc Android): where a capturer reports its
// start/stop and delivers its frames (a VideoSource's observer).
package org.webrtc

interface CapturerObserver {
    fun onCapturerStarted(success: Boolean)

    fun onCapturerStopped()

    fun onFrameCaptured(frame: VideoFrame)
}
