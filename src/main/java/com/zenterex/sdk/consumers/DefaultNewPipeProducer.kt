/*
 * Hands the options straight to the socket-side newPipeProducer.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.consumers.socket_receive_methods.newPipeProducer

suspend fun defaultNewPipeProducer(options: NewPipeProducerOptions) {
    newPipeProducer(options)
}
