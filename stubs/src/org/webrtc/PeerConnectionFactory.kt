// Stand-in for org.webrtc.PeerConnectionFactory (libwebrtc Android): makes streams, sources and
// tracks. Built with an audio device module whose playout callbacks follow remote audio tracks.
package org.webrtc

import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

class PeerConnectionFactory private constructor(
    private val audioDeviceModule: AudioDeviceModule?,
) {
    @Volatile
    var isDisposed: Boolean = false
        private set

    fun createLocalMediaStream(label: String): MediaStream = MediaStream(label)

    fun createVideoSource(isScreencast: Boolean): VideoSource = VideoSource(isScreencast)

    fun createVideoTrack(id: String, source: VideoSource): VideoTrack = VideoTrack(id, source)

    fun createAudioSource(): AudioSource = AudioSource()

    fun createAudioTrack(id: String, source: AudioSource): AudioTrack = AudioTrack(id, source)

    /** A track fed by the network: its playout start/stop reaches the audio device module. */
    internal fun createRemoteAudioTrack(id: String): AudioTrack {
        val module = audioDeviceModule as? JavaAudioDeviceModule
        module?.playoutStarted()
        return AudioTrack(id, AudioSource()) { module?.playoutStopped() }
    }

    fun dispose() {
        isDisposed = true
        audioDeviceModule?.release()
    }

    class Builder internal constructor() {
        private var audioDeviceModule: AudioDeviceModule? = null

        fun setAudioDeviceModule(audioDeviceModule: AudioDeviceModule): Builder = apply {
            this.audioDeviceModule = audioDeviceModule
        }

        fun createPeerConnectionFactory(): PeerConnectionFactory = PeerConnectionFactory(audioDeviceModule)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
