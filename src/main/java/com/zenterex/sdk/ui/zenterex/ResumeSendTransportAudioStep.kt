/*
 * Passes the caller's options straight to resumeSendTransportAudio, suspending until it finishes.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ResumeSendTransportAudioOptions
import com.zenterex.sdk.consumers.resumeSendTransportAudio

/**
 * Resumes the audio send transport.
 */
suspend fun resumeSendTransportAudioStep(options: ResumeSendTransportAudioOptions) {
    // Any value this call returns is discarded.
    resumeSendTransportAudio(options)
}
