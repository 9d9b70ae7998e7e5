/*
 * Makes the socket-side NewPipeProducerOptions type available in this package under the same name.
 */
package com.zenterex.sdk.consumers

typealias NewPipeProducerOptions = com.zenterex.sdk.consumers.socket_receive_methods.NewPipeProducerOptions
