/*
 * Holds the local join-room response as a single options argument.
 */
package com.zenterex.sdk.methods.utils

import com.zenterex.sdk.socket.ResponseLocalJoinRoom

data class CreateResponseJoinRoomOptions(
    val localRoom: ResponseLocalJoinRoom,
)
