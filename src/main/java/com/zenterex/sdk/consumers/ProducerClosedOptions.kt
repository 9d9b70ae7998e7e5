package com.zenterex.sdk.consumers

/**
 * One shape for a closed remote producer: the socket_receive_methods options.
 */
typealias ProducerClosedOptions = com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedOptions
