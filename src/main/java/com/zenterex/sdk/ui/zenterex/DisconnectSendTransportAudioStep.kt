package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.DisconnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.disconnectSendTransportAudio

/**
 * Disconnects the audio send transport, rethrowing any failure.
 */
suspend fun disconnectSendTransportAudioStep(options: DisconnectSendTransportAudioOptions) {
    // getOrThrow rethrows the stored exception, so a failed disconnect propagates to the caller
    // instead of passing silently.
    disconnectSendTransportAudio(options).getOrThrow()
}
