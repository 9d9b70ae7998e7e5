package com.zenterex.sdk.webrtc

import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Error callback for AudioTrack (playback) errors during audio output.
 *
 * Callback methods:
 * - onWebRtcAudioTrackInitError(errorMessage): AudioTrack initialization failed
 * - onWebRtcAudioTrackStartError(errorCode, errorMessage): Start playback failed
 * - onWebRtcAudioTrackError(errorMessage): Playback error occurred during output
 *
 * Note: Currently using default WebRTC handling (no custom logic implemented)
 */
class AudioTrackErrorCallbackImpl : JavaAudioDeviceModule.AudioTrackErrorCallback {
    /**
     * Each callback is an intentional empty body, so playback errors are neither logged nor acted
     * on here.
     */
    override fun onWebRtcAudioTrackInitError(errorMessage: String) {}
    override fun onWebRtcAudioTrackStartError(
        errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
        errorMessage: String,
    ) {}
    override fun onWebRtcAudioTrackError(errorMessage: String) {}
}
