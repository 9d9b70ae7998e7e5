/*
 * Inputs for getDomains: domains to connect, alternate names, credentials and connection state.
 */
package com.zenterex.sdk.model

data class GetDomainsOptions(
    val domains: List<String>,
    val altDomains: AltDomains = AltDomains(),
    val apiUserName: String,
    val apiKey: String? = null,
    val apiToken: String,
    val parameters: ConnectIpsParameters,
)
