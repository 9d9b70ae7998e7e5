/*
 * Validates a poll and asks the server to create it in the room, returning true only after a
 * successful acknowledgement. A blank question, fewer than two non-blank options or a missing
 * socket shows a danger alert and returns false. On success it shows a success alert and closes
 * the poll modal.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck

suspend fun handleCreatePoll(options: HandleCreatePollOptions): Boolean {
    val poll = options.poll
    val showAlert = options.showAlert
    // Blank options are dropped before both counting and sending, so ["Yes", " ", "No"] sends two
    // options.
    val choices = poll.options.filter { it.isNotBlank() }
    if (poll.question.isBlank()) {
        showAlert?.invoke("Please enter a question for the poll.", "danger", 3000)
        return false
    }
    if (choices.size < 2) {
        showAlert?.invoke("A poll needs at least two options.", "danger", 3000)
        return false
    }
    val socket = options.socket
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }
    val ack = socket.emitAndAwaitAck(
        "createPoll",
        mapOf(
            "roomName" to options.roomName,
            "poll" to mapOf(
                "question" to poll.question,
                "type" to poll.type,
                "options" to choices,
            ),
        ),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Failed to create the poll.", "danger", 3000)
        return false
    }
    showAlert?.invoke("Poll created successfully.", "success", 3000)
    options.setPollModalVisible(false)
    return true
}
