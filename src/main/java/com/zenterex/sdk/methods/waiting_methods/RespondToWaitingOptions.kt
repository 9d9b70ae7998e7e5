/*
 * Inputs for respondToWaiting. type is sent unchanged as the payload's type field, and a null
 * socket makes the call return false after the list has been updated.
 */
package com.zenterex.sdk.methods.waiting_methods

import com.zenterex.sdk.model.WaitingRoomParticipant
import com.zenterex.sdk.socket.SocketManager

data class RespondToWaitingOptions(
    val participantId: String,
    val participantName: String,
    val updateWaitingList: (List<WaitingRoomParticipant>) -> Unit,
    val waitingList: List<WaitingRoomParticipant>,
    val type: Boolean,
    val roomName: String,
    val socket: SocketManager?,
)
