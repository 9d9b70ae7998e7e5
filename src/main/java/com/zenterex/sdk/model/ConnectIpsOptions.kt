/*
 * Bundles the sockets, remote IPs, credentials and parameters that a connectIps call receives.
 */
package com.zenterex.sdk.model

data class ConnectIpsOptions(
    val consumeSockets: List<Map<String, Any?>>,
    val remoteIps: List<String>,
    val apiUserName: String,
    val apiKey: String?,
    val apiToken: String,
    val parameters: ConnectIpsParameters,
)
