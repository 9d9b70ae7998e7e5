package com.zenterex.sdk

/**
 * Forwards to the consumers' connectSendTransportScreen and discards its result.
 */
internal suspend fun connectSendTransportScreenIgnoringResult(
    options: com.zenterex.sdk.consumers.ConnectSendTransportScreenOptions,
) {
    // Any value returned by the consumers' call is dropped, so callers of this wrapper only see
    // thrown exceptions.
    com.zenterex.sdk.consumers.connectSendTransportScreen(options)
}
