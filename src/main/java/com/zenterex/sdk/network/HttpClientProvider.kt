/*
 * Shares one lenient JSON configuration and one HTTP client, which the platform factory builds on
 * first access.
 */
package com.zenterex.sdk.network

import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

val zenteRexJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = false
}

val httpClient: HttpClient by lazy { createPlatformHttpClient() }
