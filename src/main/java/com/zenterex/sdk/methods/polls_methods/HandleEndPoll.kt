/*
 * Asks the server to end a poll in the room and returns true only on a successful acknowledgement,
 * after which it shows a success alert and closes the poll modal. A missing socket or a failed
 * acknowledgement shows a danger alert, using the server's reason when there is one, and returns
 * false.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck

suspend fun handleEndPoll(options: HandleEndPollOptions): Boolean {
    val showAlert = options.showAlert
    val socket = options.socket
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }
    val ack = socket.emitAndAwaitAck(
        "endPoll",
        mapOf("roomName" to options.roomName, "pollId" to options.pollId),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Failed to end the poll.", "danger", 3000)
        return false
    }
    showAlert?.invoke("Poll ended successfully.", "success", 3000)
    options.setPollModalVisible(false)
    return true
}
