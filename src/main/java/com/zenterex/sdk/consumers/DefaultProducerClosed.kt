/*
 * Hands the options straight to the socket-side producerClosed.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.producerClosed

suspend fun defaultProducerClosed(options: ProducerClosedOptions) {
    producerClosed(options)
}
