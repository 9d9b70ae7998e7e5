// Stand-in for org.webrtc.MediaSource (libwebrtc Android): base of audio and video sources.
package org.webrtc

abstract class MediaSource {
    enum class State { INITIALIZING, LIVE, ENDED, MUTED }

    @Volatile
    private var currentState: State = State.LIVE

    fun state(): State = currentState

    open fun dispose() {
        currentState = State.ENDED
    }
}
