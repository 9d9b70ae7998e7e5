/*
 * Inputs for handleEndPoll: the poll id, room, socket, optional alert callback and poll modal
 * visibility setter.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

data class HandleEndPollOptions(
    val pollId: String,
    val socket: SocketManager?,
    val showAlert: ShowAlert?,
    val roomName: String,
    val setPollModalVisible: (Boolean) -> Unit,
)
