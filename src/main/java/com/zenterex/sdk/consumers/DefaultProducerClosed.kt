package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.producerClosed

/**
 * Default handling of a closed remote producer: close its consumer and take it off the grid.
 */
suspend fun defaultProducerClosed(options: ProducerClosedOptions) {
    producerClosed(options)
}
