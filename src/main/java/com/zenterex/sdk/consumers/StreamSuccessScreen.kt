/*
 * Publishes a captured screen stream by creating or connecting the send transport. The sharing
 * flags are set only when a live screen producer results. Otherwise the stream is stopped and
 * cleared.
 */
package com.zenterex.sdk.consumers

suspend fun streamSuccessScreen(options: StreamSuccessScreenOptions): Result<Unit> {
    val parameters = options.parameters
        ?: return Result.failure(IllegalArgumentException("streamSuccessScreen needs parameters"))
    parameters.updateLocalStreamScreen(options.stream)

    // A send transport is created only when none exists; otherwise the existing one is connected.
    val result = if (!parameters.transportCreated || parameters.producerTransport == null) {
        createSendTransport(CreateSendTransportOptions(option = "screen", parameters = parameters))
    } else {
        connectSendTransport(ConnectSendTransportOptions(option = "screen", parameters = parameters))
        Result.success(Unit)
    }

    // Sharing flags are set only when a live screen producer exists after the transport step.
    if (result.isSuccess && parameters.screenProducer?.let { !it.closed } == true) {
        parameters.updateShared(true)
        parameters.updateShareScreenStarted(true)
        parameters.updateScreenAlreadyOn(true)
        return result
    }
    // The transport's own failure wins; otherwise a missing producer is reported.
    options.stream.stop()
    parameters.updateLocalStreamScreen(null)
    return if (result.isFailure) result else Result.failure(IllegalStateException("The screen was not published"))
}
