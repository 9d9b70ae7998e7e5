package com.zenterex.sdk.webrtc

import org.webrtc.audio.JavaAudioDeviceModule

/**
 * State callback for AudioTrack playback state changes.
 *
 * Callback methods:
 * - onWebRtcAudioTrackStart(): Audio playback started
 * - onWebRtcAudioTrackStop(): Audio playback stopped
 *
 * Note: Currently using default WebRTC handling (no custom logic implemented)
 */
class AudioTrackStateCallbackImpl : JavaAudioDeviceModule.AudioTrackStateCallback {
    /**
     * Start and stop events are received and ignored.
     */
    override fun onWebRtcAudioTrackStart() {}
    override fun onWebRtcAudioTrackStop() {}
}
