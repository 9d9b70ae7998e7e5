package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.ResponseLocalJoinRoom

/** The local server's answer to joinRoom, to be mapped by [createResponseJoinRoom]. */
data class CreateResponseJoinRoomOptions(
    val localRoom: ResponseLocalJoinRoom,
)
