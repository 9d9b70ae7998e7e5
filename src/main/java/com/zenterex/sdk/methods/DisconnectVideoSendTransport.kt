/*
 * Converts model-layer video disconnect options into the consumer's options type, then runs the
 * consumer's video send-transport disconnect.
 */
package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.disconnectSendTransportVideo
import com.zenterex.sdk.model.DisconnectSendTransportVideoOptions
import com.zenterex.sdk.consumers.DisconnectSendTransportVideoOptions as ConsumerDisconnectSendTransportVideoOptions

/**
 * Disconnects the video send transport by delegating to the consumer implementation.
 */
suspend fun disconnectVideoSendTransport(options: DisconnectSendTransportVideoOptions) {
    val wrapper = ConsumerDisconnectSendTransportVideoOptions(
        parameters = options.parameters,
    )
    // getOrThrow rethrows a failed Result, so callers see disconnect failures as exceptions.
    disconnectSendTransportVideo(wrapper).getOrThrow()
}
