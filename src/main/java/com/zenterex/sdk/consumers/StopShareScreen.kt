/*
 * Stops screen sharing. It clears the share flags first, then disconnects the screen transport,
 * then stops and clears the local screen stream. It returns the disconnect result.
 */
package com.zenterex.sdk.consumers

suspend fun stopShareScreen(options: StopShareScreenOptions): Result<Unit> {
    val parameters = options.parameters.updatedAllParams
    parameters.updateShared(false)
    parameters.updateShareScreenStarted(false)
    parameters.updateScreenAlreadyOn(false)

    val result = disconnectSendTransportScreen(DisconnectSendTransportScreenOptions(parameters))

    // A failure while stopping is ignored, so the stream reference is still cleared.
    parameters.localStreamScreen?.let { stream ->
        runCatching { stream.stop() }
    }
    parameters.updateLocalStreamScreen(null)
    return result
}
