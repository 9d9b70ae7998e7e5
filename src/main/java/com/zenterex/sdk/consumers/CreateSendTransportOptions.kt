/*
 * Input for createSendTransport; option and constraints pass on to connectSendTransport, and
 * targetOption also picks the socket.
 */
package com.zenterex.sdk.consumers

data class CreateSendTransportOptions(
    val option: String,
    val parameters: CreateSendTransportParameters,
    val audioConstraints: Map<String, Any?>? = null,
    val videoConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
