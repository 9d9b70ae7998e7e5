/*
 * Inputs for handleVotePoll: the poll id, chosen option index, voting member, room, socket,
 * optional alert callback and modal setter.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

data class HandleVotePollOptions(
    val pollId: String,
    val optionIndex: Int,
    val socket: SocketManager?,
    val showAlert: ShowAlert?,
    val member: String,
    val roomName: String,
    val setPollModalVisible: (Boolean) -> Unit,
)
