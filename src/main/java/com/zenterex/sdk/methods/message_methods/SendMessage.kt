/*
 * Validates a chat message and sends it over the socket, returning true only when the server
 * acknowledges it. The checks run in order: non-empty trimmed text, the length cap, the room
 * message cap, a receiver for direct messages, chat permission and a live socket. The first check
 * that fails shows a danger alert and returns false.
 */
package com.zenterex.sdk.methods.message_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val MAX_MESSAGE_LENGTH = 350

internal const val MAX_ROOM_MESSAGES = 500

suspend fun sendMessage(options: SendMessageOptions): Boolean {
    val showAlert = options.showAlert
    val text = options.message.trim()
    if (text.isEmpty()) {
        showAlert?.invoke("Please enter a message.", "danger", 3000)
        return false
    }
    if (text.length > MAX_MESSAGE_LENGTH) {
        showAlert?.invoke("Messages may be at most $MAX_MESSAGE_LENGTH characters long.", "danger", 3000)
        return false
    }
    // A room that already holds 500 messages rejects new ones, while one holding 499 still accepts
    // them.
    if (options.messagesLength >= MAX_ROOM_MESSAGES) {
        showAlert?.invoke("This room has reached its message limit.", "danger", 3000)
        return false
    }
    if (!options.group && options.receivers.isEmpty()) {
        showAlert?.invoke("Please choose who receives the message.", "danger", 3000)
        return false
    }
    val chatResponsibility = options.coHostResponsibility.firstOrNull { it.name == "chat" }?.value == true
    // Level "2" may always chat, and so may a member who is the co-host and holds the chat
    // responsibility; anyone else may chat unless chatSetting is exactly "disallow".
    val mayChat = options.islevel == "2" ||
        (options.coHost == options.member && chatResponsibility) ||
        options.chatSetting != "disallow"
    if (!mayChat) {
        showAlert?.invoke("You are not allowed to send messages in this room.", "danger", 3000)
        return false
    }
    val socket = options.socket
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }

    val messageObject = mapOf(
        "sender" to options.sender.ifBlank { options.member },
        "receivers" to if (options.group) emptyList() else options.receivers,
        "message" to text,
        "timestamp" to SimpleDateFormat("HH:mm:ss", Locale.US).format(Date()),
        "group" to options.group,
    )
    val ack = socket.emitAndAwaitAck(
        "sendMessage",
        mapOf("roomName" to options.roomName, "messageObject" to messageObject),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "The message could not be sent.", "danger", 3000)
        return false
    }
    return true
}
