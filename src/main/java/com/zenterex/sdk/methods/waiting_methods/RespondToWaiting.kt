/*
 * Answers a waiting-room entrant. The entry is dropped from the local waiting list first. The
 * answer is then sent over the socket, and the server's acknowledgement decides the result.
 */
package com.zenterex.sdk.methods.waiting_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck
import com.zenterex.sdk.util.Logger

suspend fun respondToWaiting(options: RespondToWaitingOptions): Boolean {
    // The list changes even when there is no socket or the server refuses, and only entries
    // matching both id and name are removed.
    options.updateWaitingList(
        options.waitingList.filterNot {
            it.id == options.participantId && it.name == options.participantName
        },
    )
    val socket = options.socket ?: return false
    val ack = socket.emitAndAwaitAck(
        "allowUserIn",
        mapOf(
            "roomName" to options.roomName,
            "participantId" to options.participantId,
            "participantName" to options.participantName,
            "type" to options.type,
        ),
    )
    if (!ack.ackSucceeded()) {
        Logger.e("RespondToWaiting", ack.ackReason() ?: "waiting room answer refused")
        return false
    }
    return true
}
