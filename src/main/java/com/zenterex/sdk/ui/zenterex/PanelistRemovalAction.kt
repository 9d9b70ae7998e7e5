/*
 * Applies a panelist removal result: on success it drops matching panelists and shows a 2000 info
 * alert, otherwise a 3000 danger alert.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Participant

import kotlinx.coroutines.CoroutineScope

class PanelistRemovalAction(
    private val success: Boolean,
    private val state: ZenterexGenericState,
    private val participant: Participant,
    private val reason: String?,
    private val participantId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (success) {
            // Filters by participantId rather than participant.id, so every entry with that id
            // goes; an absent id leaves the list's contents unchanged.
            state._panelists.value =
                state._panelists.value.filterNot { it.id == participantId }
            state.showAlert(
                message = "${participant.name} removed from panelists.",
                type = "info",
                duration = 2000,
            )
        } else {
            state.showAlert(
                message = reason ?: "Failed to remove panelist.",
                type = "danger",
                duration = 3000,
            )
        }
    }
}
