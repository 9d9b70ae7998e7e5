// Stand-in for org.webrtc.VideoTrack (libwebrtc Android): passes its source's frames to the sinks
// added to it while the track is enabled.
package org.webrtc

import java.util.concurrent.CopyOnWriteArrayList

class VideoTrack(id: String, val source: VideoSource) : MediaStreamTrack(id) {
    private val sinks = CopyOnWriteArrayList<VideoSink>()

    override val kind: String get() = VIDEO_TRACK_KIND

    init {
        source.attach(this)
    }

    fun addSink(sink: VideoSink) {
        sinks.addIfAbsent(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }

    internal fun deliver(frame: VideoFrame) {
        // A disabled track sends nothing; libwebrtc sends black frames.
        if (!enabled() || state() == State.ENDED) return
        sinks.forEach { it.onFrame(frame) }
    }

    override fun dispose() {
        source.detach(this)
        sinks.clear()
        super.dispose()
    }
}
