package com.zenterex.sdk.headless

import com.zenterex.sdk.model.ConnectionState

/**
 * Connection and join state: whether the engine is connected, validated in its room and has a
 * loaded device.
 */
data class ZenteRexReadinessSnapshot(
    val connectionState: ConnectionState,
    val connected: Boolean,
    val validated: Boolean,
    val roomName: String,
    val member: String,
    val socketConnected: Boolean,
    val deviceCreated: Boolean,
    val readyToPublishOrConsume: Boolean,
)
