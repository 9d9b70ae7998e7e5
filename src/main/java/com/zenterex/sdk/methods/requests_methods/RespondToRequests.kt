/*
 * Answers a participant's request. The request is removed from the local list first, then the
 * action is sent to the server as "respondToRequest" and the acknowledgement awaited. Returns
 * false when there is no socket or the server refuses; in both cases the request stays removed.
 */
package com.zenterex.sdk.methods.requests_methods

import com.zenterex.sdk.methods.utils.ackReason
import com.zenterex.sdk.methods.utils.ackSucceeded
import com.zenterex.sdk.methods.utils.emitAndAwaitAck
import com.zenterex.sdk.util.Logger

suspend fun respondToRequests(options: RespondToRequestsOptions): Boolean {
    val request = options.request
    // Matches on both id and icon, so a request with the same id but a different type stays in the
    // list.
    options.updateRequestList(
        options.requestList.filterNot { it.id == request.id && it.icon == request.icon },
    )
    val socket = options.socket ?: return false
    val ack = socket.emitAndAwaitAck(
        "respondToRequest",
        mapOf(
            "roomName" to options.roomName,
            "requestResponse" to mapOf(
                "id" to request.id,
                "name" to request.name,
                "type" to request.icon,
                "action" to options.action,
            ),
        ),
    )
    if (!ack.ackSucceeded()) {
        Logger.e("RespondToRequests", ack.ackReason() ?: "request answer refused")
        return false
    }
    return true
}
