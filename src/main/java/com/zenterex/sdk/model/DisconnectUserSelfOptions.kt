/*
 * Carries the member and room names for a self-disconnect, with both sockets allowed to be null.
 */
package com.zenterex.sdk.model

data class DisconnectUserSelfOptions(
    val member: String,
    val roomName: String,
    val socket: SocketLike?,
    val localSocket: SocketLike?,
)
