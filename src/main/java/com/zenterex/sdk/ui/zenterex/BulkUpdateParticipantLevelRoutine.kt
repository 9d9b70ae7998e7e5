/*
 * Sends one batch of participant level changes to the server and reports the acknowledged outcome
 * as an alert. onComplete is called after an acknowledgement or after a thrown failure. The
 * eligible list is used only to count how many participants remain.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Emits `bulkUpdateParticipantPermissions` for one batch. */
internal fun CoroutineScope.bulkUpdateParticipantLevelRoutine(
    batch: List<Participant>,
    manager: SocketManager,
    roomName: String,
    newLevel: String,
    state: ZenterexGenericState,
    eligible: List<Participant>,
    onComplete: () -> Unit,
) {
    try {
        // A participant with a null id is sent with an empty participantId.
        val updates = batch.map { p ->
            mapOf(
                "participantId" to (p.id ?: ""),
                "participantName" to p.name,
                "newLevel" to newLevel,
            )
        }
        manager.emitWithAck(
            event = "bulkUpdateParticipantPermissions",
            data = mapOf("updates" to updates, "roomName" to roomName),
        ) { ack ->
            val resp = (ack as? Map<*, *>)?.let { state.toStringAnyMap(it) } ?: emptyMap()
            state.scope.launch {
                if (state.toBooleanLoose(resp["success"])) {
                    // Remaining is measured against the whole eligible list. For example, 10
                    // eligible and a batch of 4 gives "Updated 4 participants. 6 remaining."
                    val remaining = eligible.size - batch.size
                    val summary = if (remaining > 0) {
                        "Updated ${batch.size} participants. $remaining remaining."
                    } else {
                        "All selected participants updated."
                    }
                    state.showAlert(summary, "success", 2500)
                } else {
                    state.showAlert(resp["reason"]?.toString() ?: "Bulk update failed.", "danger", 3000)
                }
                // Called after the alert whether the server accepted or rejected the batch.
                onComplete()
            }
        }
    } catch (_: Throwable) {
        state.showAlert("Failed to update participants.", "danger")
        // Also called when emitting throws, so completion still happens on this path.
        onComplete()
    }
}
