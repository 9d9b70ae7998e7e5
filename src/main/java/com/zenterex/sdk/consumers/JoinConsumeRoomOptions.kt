/*
 * Bundles a remote socket manager, API token, user name and connection parameters into one
 * argument.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.socket.SocketManager

data class JoinConsumeRoomOptions(
    val remoteSock: SocketManager,
    val apiToken: String,
    val apiUserName: String,
    val parameters: ConnectIpsParameters,
)
