/*
 * Sends an addPanelist request over the socket and passes the acknowledgement's outcome to
 * showAddPanelistResult, launched on scope. If emitting itself throws, a danger alert is shown
 * instead.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.socket.SocketManager
import com.zenterex.sdk.util.toBooleanLoose
import com.zenterex.sdk.util.toStringAnyMap
import kotlinx.coroutines.launch

fun ZenterexGenericState.addPanelistRequest(
    socket: SocketManager,
    participantId: String,
    participant: Participant,
    roomName: String,
) {
    runCatching {
        socket.emitWithAck(
            "addPanelist",
            mapOf(
                "participantId" to participantId,
                "participantName" to participant.name,
                "roomName" to roomName,
            ),
        ) { ack ->
            val response = (ack as? Map<*, *>)?.toStringAnyMap().orEmpty()
            val success = response["success"].toBooleanLoose()
            val reason = response["reason"]?.toString()
            scope.launch {
                showAddPanelistResult(success, participant, reason)
            }
        }
    }.onFailure {
        showAlert("Unable to add ${participant.name} as panelist.", "danger")
    }
}
