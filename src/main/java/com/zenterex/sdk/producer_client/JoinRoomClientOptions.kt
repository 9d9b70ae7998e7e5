/*
 * Groups parameters for joining a room: socket defaults to null and consume to false, while every
 * other field must be supplied.
 */
package com.zenterex.sdk.producer_client

import com.zenterex.sdk.socket.SocketManager

data class JoinRoomClientOptions(
    val socket: SocketManager? = null,
    val roomName: String,
    val islevel: String,
    val member: String,
    val sec: String,
    val apiUserName: String,
    val consume: Boolean = false,
)
