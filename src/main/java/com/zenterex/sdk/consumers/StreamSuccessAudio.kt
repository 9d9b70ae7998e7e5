/*
 * Publishes a new microphone stream. It reuses a live producer, creates a send transport when none
 * exists, or connects the existing one. Success means a live, unpaused audio producer remains, and
 * only then is audio marked on.
 */
package com.zenterex.sdk.consumers

suspend fun streamSuccessAudio(options: StreamSuccessAudioOptions): Result<Unit> {
    val parameters = options.parameters
    parameters.updateLocalStreamAudio(options.stream)

    val producer = parameters.audioProducer
    val result = when {
        // A live producer keeps its transport: its track is swapped for the stream's first audio
        // track, if there is one, and then it is resumed.
        producer != null && !producer.closed -> {
            options.stream.audioTracks.firstOrNull()?.let { producer.replaceTrack(it) }
            resumeSendTransportAudio(ResumeSendTransportAudioOptions(parameters))
        }
        // Without a created transport one is created; otherwise the existing transport is
        // connected for audio.
        !parameters.transportCreated || parameters.producerTransport == null ->
            createSendTransport(
                CreateSendTransportOptions(
                    option = "audio",
                    parameters = parameters,
                    audioConstraints = options.audioConstraints,
                ),
            )
        else -> {
            connectSendTransport(
                ConnectSendTransportOptions(
                    option = "audio",
                    audioConstraints = options.audioConstraints,
                    parameters = parameters,
                ),
            )
            Result.success(Unit)
        }
    }
    // The connect helpers report failures only through the producer they leave behind.
    if (result.isSuccess && parameters.audioProducer?.let { !it.closed && !it.paused } != true) {
        // A paused, closed or missing producer turns a successful run into this failure, and audio
        // is not marked on.
        return Result.failure(IllegalStateException("The microphone was not published"))
    }
    if (result.isSuccess) parameters.updateAudioAlreadyOn(true)
    return result
}
