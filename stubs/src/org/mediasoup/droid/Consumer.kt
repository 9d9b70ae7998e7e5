// Stand-in for org.mediasoup.droid.Consumer (libmediasoup-android): a remote producer received on
// a receive transport, with its remote track, pause/resume and close (which ends the track).
package org.mediasoup.droid

import org.webrtc.MediaStreamTrack

class Consumer internal constructor(
    private val listener: Listener,
    val id: String,
    val localId: String,
    val producerId: String,
    val track: MediaStreamTrack,
    val rtpParameters: String,
    val appData: String,
) {
    interface Listener {
        fun onTransportClose(consumer: Consumer)
    }

    val kind: String = track.kind

    @Volatile
    var isPaused: Boolean = false
        private set

    @Volatile
    var isClosed: Boolean = false
        private set

    /**
     * Only the flag changes here; mediasoup's pause also disables the track.
     */
    fun pause() {
        if (!isClosed) isPaused = true
    }

    fun resume() {
        if (!isClosed) isPaused = false
    }

    fun close() {
        if (isClosed) return
        isClosed = true
        track.dispose()
    }

    internal fun transportClosed() {
        if (isClosed) return
        close()
        listener.onTransportClose(this)
    }
}
