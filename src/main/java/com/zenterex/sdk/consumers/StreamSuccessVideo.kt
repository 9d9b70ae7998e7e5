/*
 * Publishes a camera stream by creating or connecting the send transport. Success needs a live
 * video producer afterwards, and only then is video marked on.
 */
package com.zenterex.sdk.consumers

suspend fun streamSuccessVideo(options: StreamSuccessVideoOptions): Result<Unit> {
    val parameters = options.parameters
    parameters.updateLocalStreamVideo(options.stream)

    // A send transport is created only when none exists; otherwise the existing one is connected.
    val result = if (!parameters.transportCreated || parameters.producerTransport == null) {
        createSendTransport(
            CreateSendTransportOptions(
                option = "video",
                parameters = parameters,
                videoConstraints = options.videoConstraints,
            ),
        )
    } else {
        connectSendTransport(
            ConnectSendTransportOptions(
                option = "video",
                videoConstraints = options.videoConstraints,
                parameters = parameters,
            ),
        )
        Result.success(Unit)
    }
    // The connect helpers report failures only through the producer they leave behind.
    if (result.isSuccess && parameters.videoProducer?.let { !it.closed } != true) {
        // A closed or missing producer turns a successful run into this failure.
        return Result.failure(IllegalStateException("The camera was not published"))
    }
    if (result.isSuccess) parameters.updateVideoAlreadyOn(true)
    return result
}
