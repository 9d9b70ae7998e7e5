/*
 * Bundles a socket, an API token, a user name and a JoinConsumeRoomParameters into one immutable
 * value.
 */
package com.zenterex.sdk.consumers.socket_receive_methods

import com.zenterex.sdk.socket.SocketManager

data class JoinConsumeRoomOptions(
    val remoteSock: SocketManager,
    val apiToken: String,
    val apiUserName: String,
    val parameters: JoinConsumeRoomParameters,
)
