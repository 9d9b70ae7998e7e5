package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/**
 * Socket client configuration.
 */
@Serializable
data class SocketConfig(
    val reconnection: Boolean = true,
    val reconnectionAttempts: Int = Int.MAX_VALUE,
    val reconnectionDelay: Long = 1_000L,
    val reconnectionDelayMax: Long = 5_000L,
    val timeout: Long = 20_000L,
    val autoConnect: Boolean = true,
    val transports: List<String> = listOf("websocket", "polling"),
    val waitForConnectionSuccess: Boolean = true
)
