/*
 * Submits a member's vote on a poll, sending the chosen option as its index. It returns true only
 * when the server acknowledges success, then shows a success alert and closes the poll modal. A
 * negative index is treated as no choice made and, like a missing socket or a failed
 * acknowledgement, shows a danger alert and returns false.
 */
package com.zenterex.sdk.methods.polls_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck

suspend fun handleVotePoll(options: HandleVotePollOptions): Boolean {
    val showAlert = options.showAlert
    if (options.optionIndex < 0) {
        showAlert?.invoke("Please choose an option.", "danger", 3000)
        return false
    }
    val socket = options.socket
    if (socket == null) {
        showAlert?.invoke("Not connected to the server.", "danger", 3000)
        return false
    }
    val ack = socket.emitAndAwaitAck(
        "votePoll",
        mapOf(
            "roomName" to options.roomName,
            "pollId" to options.pollId,
            "member" to options.member,
            "choice" to options.optionIndex,
        ),
    )
    if (!ack.ackSucceeded()) {
        showAlert?.invoke(ack.ackReason() ?: "Failed to submit the vote.", "danger", 3000)
        return false
    }
    showAlert?.invoke("Vote submitted successfully.", "success", 3000)
    options.setPollModalVisible(false)
    return true
}
