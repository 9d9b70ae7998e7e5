package com.zenterex.sdk.webrtc

import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Error callback for AudioRecord (microphone) errors during audio capture.
 *
 * Callback methods:
 * - onWebRtcAudioRecordInitError(errorMessage): AudioRecord initialization failed
 * - onWebRtcAudioRecordStartError(errorCode, errorMessage): Start recording failed
 * - onWebRtcAudioRecordError(errorMessage): Recording error occurred during capture
 *
 * Note: Currently using default WebRTC handling (no custom logic implemented)
 */
class AudioRecordErrorCallbackImpl : JavaAudioDeviceModule.AudioRecordErrorCallback {
    /**
     * Each callback is an intentional empty body, so record errors are neither logged nor acted on
     * here.
     */
    override fun onWebRtcAudioRecordInitError(errorMessage: String) {}
    override fun onWebRtcAudioRecordStartError(
        errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
        errorMessage: String,
    ) {}
    override fun onWebRtcAudioRecordError(errorMessage: String) {}
}
