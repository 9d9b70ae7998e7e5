package com.zenterex.sdk.methods

import com.zenterex.sdk.consumers.DisconnectSendTransportScreenOptions
import com.zenterex.sdk.consumers.disconnectSendTransportScreen

/** Disconnects the screen send transport by delegating to the consumer implementation. */
suspend fun disconnectScreenSendTransport(options: DisconnectSendTransportScreenOptions) {
    // Both sides use the same consumer options type, so this builds a fresh copy holding only
    // parameters.
    val wrapper = DisconnectSendTransportScreenOptions(
        parameters = options.parameters,
    )
    disconnectSendTransportScreen(wrapper)
}
