package com.zenterex.sdk.model

/**
 * The domains whose media servers to connect to; altDomains maps a domain to the address to use
 * instead of it.
 */
data class GetDomainsOptions(
    val domains: List<String>,
    val altDomains: AltDomains = AltDomains(),
    val apiUserName: String,
    val apiKey: String? = null,
    val apiToken: String,
    val parameters: ConnectIpsParameters,
)
