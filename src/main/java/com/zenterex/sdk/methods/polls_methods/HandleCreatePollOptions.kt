/*
 * Inputs for handleCreatePoll: the poll, room, socket, optional alert callback and poll modal
 * visibility setter.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.model.Poll
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

data class HandleCreatePollOptions(
    val poll: Poll,
    val socket: SocketManager?,
    val roomName: String,
    val showAlert: ShowAlert?,
    val setPollModalVisible: (Boolean) -> Unit,
)
