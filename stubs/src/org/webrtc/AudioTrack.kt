// Stand-in for org.webrtc.AudioTrack (libwebrtc Android): an audio track with a playout volume.
package org.webrtc

class AudioTrack internal constructor(
    id: String,
    val source: AudioSource,
    private val onEnded: (() -> Unit)?,
) : MediaStreamTrack(id) {
    constructor(id: String, source: AudioSource) : this(id, source, null)

    override val kind: String get() = AUDIO_TRACK_KIND

    @Volatile
    var volume: Double = 1.0
        private set

    /** Playout volume, 0 to 10 as in libwebrtc. */
    fun setVolume(volume: Double) {
        this.volume = volume.coerceIn(0.0, 10.0)
    }

    override fun dispose() {
        val wasLive = state() == State.LIVE
        super.dispose()
        if (wasLive) onEnded?.invoke()
    }
}
