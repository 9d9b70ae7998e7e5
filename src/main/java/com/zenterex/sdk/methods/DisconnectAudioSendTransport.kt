/*
 * Converts model-layer audio disconnect options into the consumer's options type, then runs the
 * consumer's audio send-transport disconnect.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.disconnectSendTransportAudio
import com.zenterex.sdk.model.DisconnectSendTransportAudioOptions
import com.zenterex.sdk.consumers.DisconnectSendTransportAudioOptions as ConsumerDisconnectSendTransportAudioOptions

/**
 * Disconnects the audio send transport by delegating to the consumer implementation.
 */
suspend fun disconnectAudioSendTransport(options: DisconnectSendTransportAudioOptions) {
    val wrapper = ConsumerDisconnectSendTransportAudioOptions(
        parameters = options.parameters,
    )
    // getOrThrow rethrows a failed Result, so callers see disconnect failures as exceptions.
    disconnectSendTransportAudio(wrapper).getOrThrow()
}
