// Stand-in for org.mediasoup.droid.Producer (libmediasoup-android): a local track sent on a send
// transport, with the server-side id, pause/resume and close.
package org.mediasoup.droid

import org.webrtc.MediaStreamTrack

class Producer internal constructor(
    private val listener: Listener,
    val id: String,
    val localId: String,
    track: MediaStreamTrack,
    val rtpParameters: String,
    val appData: String,
) {
    interface Listener {
        fun onTransportClose(producer: Producer)
    }

    @Volatile
    var track: MediaStreamTrack? = track
        private set

    val kind: String = track.kind

    @Volatile
    var isPaused: Boolean = false
        private set

    @Volatile
    var isClosed: Boolean = false
        private set

    /**
     * Only sets the flag here; mediasoup's pause also disables the track.
     */
    fun pause() {
        if (!isClosed) isPaused = true
    }

    fun resume() {
        if (!isClosed) isPaused = false
    }

    fun replaceTrack(track: MediaStreamTrack?) {
        if (isClosed) throw MediasoupException("Producer closed")
        if (track != null && track.kind != kind) throw MediasoupException("Track kind ${track.kind} is not $kind")
        this.track = track
    }

    fun close() {
        isClosed = true
    }

    internal fun transportClosed() {
        if (isClosed) return
        isClosed = true
        listener.onTransportClose(this)
    }
}
