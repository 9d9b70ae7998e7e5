// Stand-in for org.webrtc.audio.JavaAudioDeviceModule (libwebrtc Android): the Java audio module
// with its error and playout-state callbacks. No audio hardware here: playout starts with the
// first remote audio track and stops after the last one ends; no hardware errors occur.
package org.webrtc.audio

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

class JavaAudioDeviceModule private constructor(
    val context: Context,
    private val audioRecordErrorCallback: AudioRecordErrorCallback?,
    private val audioTrackErrorCallback: AudioTrackErrorCallback?,
    private val audioTrackStateCallback: AudioTrackStateCallback?,
) : AudioDeviceModule {
    private val playingTracks = AtomicInteger(0)

    @Volatile
    var isSpeakerMuted: Boolean = false
        private set

    @Volatile
    var isMicrophoneMuted: Boolean = false
        private set

    @Volatile
    var isReleased: Boolean = false
        private set

    /**
     * Only stores the flag in this stub; libwebrtc's JavaAudioDeviceModule passes it to its audio
     * output, which then plays silence.
     */
    override fun setSpeakerMute(mute: Boolean) {
        isSpeakerMuted = mute
    }

    /**
     * Only stores the flag here; in libwebrtc the audio input then sends silence instead of
     * microphone samples.
     */
    override fun setMicrophoneMute(mute: Boolean) {
        isMicrophoneMuted = mute
    }

    /**
     * Only sets a flag in this stub; libwebrtc's release frees the native audio module.
     */
    override fun release() {
        isReleased = true
    }

    internal fun playoutStarted() {
        if (playingTracks.getAndIncrement() == 0) audioTrackStateCallback?.onWebRtcAudioTrackStart()
    }

    internal fun playoutStopped() {
        if (playingTracks.decrementAndGet() == 0) audioTrackStateCallback?.onWebRtcAudioTrackStop()
    }

    enum class AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    enum class AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    interface AudioRecordErrorCallback {
        fun onWebRtcAudioRecordInitError(errorMessage: String)

        fun onWebRtcAudioRecordStartError(errorCode: AudioRecordStartErrorCode, errorMessage: String)

        fun onWebRtcAudioRecordError(errorMessage: String)
    }

    interface AudioTrackErrorCallback {
        fun onWebRtcAudioTrackInitError(errorMessage: String)

        fun onWebRtcAudioTrackStartError(errorCode: AudioTrackStartErrorCode, errorMessage: String)

        fun onWebRtcAudioTrackError(errorMessage: String)
    }

    interface AudioTrackStateCallback {
        fun onWebRtcAudioTrackStart()

        fun onWebRtcAudioTrackStop()
    }

    class Builder internal constructor(private val context: Context) {
        private var audioRecordErrorCallback: AudioRecordErrorCallback? = null
        private var audioTrackErrorCallback: AudioTrackErrorCallback? = null
        private var audioTrackStateCallback: AudioTrackStateCallback? = null

        fun setAudioRecordErrorCallback(callback: AudioRecordErrorCallback): Builder = apply {
            audioRecordErrorCallback = callback
        }

        fun setAudioTrackErrorCallback(callback: AudioTrackErrorCallback): Builder = apply {
            audioTrackErrorCallback = callback
        }

        fun setAudioTrackStateCallback(callback: AudioTrackStateCallback): Builder = apply {
            audioTrackStateCallback = callback
        }

        fun createAudioDeviceModule(): JavaAudioDeviceModule = JavaAudioDeviceModule(
            context,
            audioRecordErrorCallback,
            audioTrackErrorCallback,
            audioTrackStateCallback,
        )
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
