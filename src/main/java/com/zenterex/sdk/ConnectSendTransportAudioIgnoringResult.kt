package com.zenterex.sdk

/**
 * Forwards to the consumers' connectSendTransportAudio and discards its result.
 */
internal suspend fun connectSendTransportAudioIgnoringResult(
    options: com.zenterex.sdk.consumers.ConnectSendTransportAudioOptions,
) {
    // Any value returned by the consumers' call is dropped, so callers of this wrapper only see
    // thrown exceptions.
    com.zenterex.sdk.consumers.connectSendTransportAudio(options)
}
