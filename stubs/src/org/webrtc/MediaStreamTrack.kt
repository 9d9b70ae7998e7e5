// Stand-in for org.webrtc.MediaStreamTrack (libwebrtc Android): base of audio and video tracks,
// with an id, a kind ("audio"/"video"), an enabled flag and a live/ended state.
package org.webrtc

abstract class MediaStreamTrack(val id: String) {
    enum class State { LIVE, ENDED }

    abstract val kind: String

    @Volatile
    private var isEnabled: Boolean = true

    @Volatile
    private var currentState: State = State.LIVE

    fun enabled(): Boolean = isEnabled

    /** Returns true when the flag changed. */
    fun setEnabled(enable: Boolean): Boolean {
        val changed = isEnabled != enable
        isEnabled = enable
        return changed
    }

    fun state(): State = currentState

    open fun dispose() {
        currentState = State.ENDED
        isEnabled = false
    }

    companion object {
        const val AUDIO_TRACK_KIND = "audio"
        const val VIDEO_TRACK_KIND = "video"
    }
}
