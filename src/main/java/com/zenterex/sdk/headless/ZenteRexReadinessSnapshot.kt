/*
 * Connection and setup status: connection state, validation, room and member names, socket and
 * device flags, and overall readiness.
 */
package com.zenterex.sdk.headless

import com.zenterex.sdk.model.ConnectionState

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
