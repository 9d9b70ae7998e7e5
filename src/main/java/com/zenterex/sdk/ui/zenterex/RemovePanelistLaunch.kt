/*
 * Asks the server over the socket to remove a participant from the panelists and hands the
 * acknowledged outcome to handleRemovePanelistResponse in a coroutine on the state's scope. If
 * emitWithAck throws, a danger alert naming the participant is shown instead.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.launch

internal fun ZenterexGenericState.removePanelistLaunch(
    socket: SocketManager,
    participantId: String,
    participant: Participant,
    roomName: String,
) {
    runCatching {
        socket.emitWithAck(
            event = "removePanelist",
            data = mapOf(
                "participantId" to participantId,
                "participantName" to participant.name,
                "roomName" to roomName,
            ),
            ack = { response ->
                val responseMap = (response as? Map<*, *>)
                    ?.let { toStringAnyMap(it) }
                    .orEmpty()
                val success = toBooleanLoose(responseMap["success"])
                val reason = responseMap["reason"]?.toString()
                scope.launch {
                    // A response that is not a map becomes an empty map, so success is read from a
                    // null value and reason stays null.
                    handleRemovePanelistResponse(
                        success = success,
                        host = this@removePanelistLaunch,
                        targetParticipant = participant,
                        reason = reason,
                        participantId = participantId,
                    )
                }
            },
        )
    }.onFailure { error ->
        showAlert(
            message = "Unable to remove ${participant.name} from panelists.",
            type = "danger",
        )
    }
}
