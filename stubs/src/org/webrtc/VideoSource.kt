// Stand-in for org.webrtc.VideoSource (libwebrtc Android): receives a capturer's frames through
// its observer and hands them to the tracks made from it.
package org.webrtc

import java.util.concurrent.CopyOnWriteArrayList

class VideoSource(val isScreencast: Boolean) : MediaSource() {
    private val tracks = CopyOnWriteArrayList<VideoTrack>()

    @Volatile
    var isCapturerRunning: Boolean = false
        private set

    val capturerObserver: CapturerObserver = object : CapturerObserver {
        override fun onCapturerStarted(success: Boolean) {
            isCapturerRunning = success
        }

        override fun onCapturerStopped() {
            isCapturerRunning = false
        }

        // Frames pass unchanged; the library may first crop and scale them.
        override fun onFrameCaptured(frame: VideoFrame) {
            if (state() == State.ENDED) return
            tracks.forEach { it.deliver(frame) }
        }
    }

    internal fun attach(track: VideoTrack) {
        tracks.add(track)
    }

    internal fun detach(track: VideoTrack) {
        tracks.remove(track)
    }

    override fun dispose() {
        tracks.clear()
        super.dispose()
    }
}
