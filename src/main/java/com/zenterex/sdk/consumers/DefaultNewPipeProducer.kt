package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.newPipeProducer

/**
 * Default handling of a producer announced by a receive server: consume it.
 */
suspend fun defaultNewPipeProducer(options: NewPipeProducerOptions) {
    newPipeProducer(options)
}
