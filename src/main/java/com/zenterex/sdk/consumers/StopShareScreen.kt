package com.zenterex.sdk.consumers

/**
 * Ends the local screen share: clears the share flags, closes the screen producers (the server
 * tells the others) and stops the captured stream.
 */
suspend fun stopShareScreen(options: StopShareScreenOptions): Result<Unit> {
    val parameters = options.parameters.updatedAllParams
    parameters.updateShared(false)
    parameters.updateShareScreenStarted(false)
    parameters.updateScreenAlreadyOn(false)

    val result = disconnectSendTransportScreen(DisconnectSendTransportScreenOptions(parameters))

    parameters.localStreamScreen?.let { stream ->
        runCatching { stream.stop() }
    }
    parameters.updateLocalStreamScreen(null)
    return result
}
