package com.zenterex.sdk.consumers

/**
 * One shape for a newly announced producer: the socket_receive_methods options.
 */
typealias NewPipeProducerOptions = com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerOptions
