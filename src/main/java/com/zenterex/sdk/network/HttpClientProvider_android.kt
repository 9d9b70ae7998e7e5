/*
 * Builds the Android HTTP client on the OkHttp engine and asks servers for JSON by default.
 */
package com.zenterex.sdk.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

fun createPlatformHttpClient(): HttpClient = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        // With zenteRexJson, response fields that no model declares are ignored, so they do not
        // fail decoding.
        json(zenteRexJson)
    }

    defaultRequest {
        header(HttpHeaders.Accept, "application/json")
    }
}
