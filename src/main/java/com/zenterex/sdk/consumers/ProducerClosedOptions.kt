/*
 * Lets code in this package use the socket-receive ProducerClosedOptions type by its short name.
 */
package com.zenterex.sdk.consumers

typealias ProducerClosedOptions = com.zenterex.sdk.consumers.socket_receive_methods.ProducerClosedOptions
