/*
 * Bundles the send option, a target defaulting to "all", optional audio and video constraint maps
 * and the parameters.
 */
package com.zenterex.sdk.consumers

data class ConnectSendTransportOptions(
    val option: String,
    val targetOption: String = "all",
    val audioConstraints: Map<String, Any?>? = null,
    val videoConstraints: Map<String, Any?>? = null,
    val parameters: ConnectSendTransportParameters,
)
