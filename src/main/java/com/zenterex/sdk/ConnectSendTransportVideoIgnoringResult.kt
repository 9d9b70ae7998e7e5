package com.zenterex.sdk

/**
 * Forwards to the consumers' connectSendTransportVideo and discards its result.
 */
internal suspend fun connectSendTransportVideoIgnoringResult(
    options: com.zenterex.sdk.consumers.ConnectSendTransportVideoOptions,
) {
    // Any value returned by the consumers' call is dropped, so callers of this wrapper only see
    // thrown exceptions.
    com.zenterex.sdk.consumers.connectSendTransportVideo(options)
}
