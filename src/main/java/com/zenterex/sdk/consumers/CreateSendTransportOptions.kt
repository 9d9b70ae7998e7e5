package com.zenterex.sdk.consumers

/**
 * option is passed on to [connectSendTransport] once the transport exists; targetOption picks the
 * socket ("remote": socket, "local": localSocket, "all": localSocket when present, else socket).
 */
data class CreateSendTransportOptions(
    val option: String,
    val parameters: CreateSendTransportParameters,
    val audioConstraints: Map<String, Any?>? = null,
    val videoConstraints: Map<String, Any?>? = null,
    val targetOption: String = "all",
)
