/*
 * Finds the consumer entry for the given producer id in fresh parameters, works out a media kind,
 * closes its transport and consumer, stores the shortened list, then passes that kind to
 * closeAndResize.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

suspend fun producerClosed(options: ProducerClosedOptions) {
    val remoteProducerId = options.remoteProducerId
    val parameters = options.parameters.updatedAllParams
    val consumerTransports = parameters.consumerTransports
    val screenId = parameters.screenId
    val updateConsumerTransports = parameters.updateConsumerTransports
    val closeAndResize = parameters.closeAndResize

    // When no entry matches, the function returns without changing any state.
    val producerToClose = consumerTransports.firstOrNull { it.producerId == remoteProducerId } ?: return
    val targetProducerId = producerToClose.producerId
    if (targetProducerId.isEmpty()) return

    val consumer = producerToClose.consumer
    // Uses the track's kind first, then the consumer's lowercased enum name; if both are missing,
    // this is empty and the next step reports video.
    val kind = consumer?.track?.kind ?: consumer?.kind?.name?.lowercase() ?: ""
    val mediaKind = when {
        // The screen id wins over the track kind, so a video track whose producer id equals
        // screenId is reported as screenshare.
        targetProducerId == screenId -> "screenshare"
        kind.isNotEmpty() -> kind
        else -> "video"
    }

    // Failures while closing are ignored so cleanup can continue.
    runCatching { producerToClose.consumerTransport?.close() }
    runCatching { consumer?.close() }

    // Drops every entry with this producer id, not only the first match.
    val remaining = consumerTransports.filterNot { it.producerId == remoteProducerId }
    updateConsumerTransports(remaining)

    closeAndResize(remoteProducerId, mediaKind)
}
