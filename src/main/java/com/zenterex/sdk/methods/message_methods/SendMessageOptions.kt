/*
 * Carries the inputs sendMessage checks and sends: the text, receivers and group flag, the
 * sender's level and co-host details for the permission check, the room's message count and the
 * socket.
 */
package com.zenterex.sdk.methods.message_methods

import com.zenterex.sdk.model.CoHostResponsibility
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

data class SendMessageOptions(
    val member: String,
    val islevel: String,
    val showAlert: ShowAlert?,
    val coHostResponsibility: List<CoHostResponsibility>,
    val coHost: String,
    val chatSetting: String,
    val message: String,
    val roomName: String,
    val messagesLength: Int,
    val receivers: List<String>,
    val group: Boolean,
    val sender: String,
    val socket: SocketManager?,
)
