// Stand-in for org.webrtc.audio.AudioDeviceModule (libwebrtc Android): the audio I/O module a
// PeerConnectionFactory is built with.
package org.webrtc.audio

interface AudioDeviceModule {
    fun setSpeakerMute(mute: Boolean)

    fun setMicrophoneMute(mute: Boolean)

    fun release()
}
