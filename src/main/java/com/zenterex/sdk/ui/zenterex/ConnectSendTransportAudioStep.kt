package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.ConnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.connectSendTransportAudio

/**
 * Connects the audio send transport, rethrowing any failure.
 */
suspend fun connectSendTransportAudioStep(options: ConnectSendTransportAudioOptions) {
    // getOrThrow turns a failed Result into a thrown exception, so callers must catch instead of
    // checking a value.
    connectSendTransportAudio(options).getOrThrow()
}
