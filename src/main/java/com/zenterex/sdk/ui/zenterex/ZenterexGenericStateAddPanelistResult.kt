/*
 * Applies an addPanelist outcome: success adds the participant to the panelists and alerts with
 * duration 2000, while failure shows the reason with duration 3000.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.Participant

fun ZenterexGenericState.showAddPanelistResult(
    success: Boolean,
    participant: Participant,
    reason: String?,
) {
    if (success) {
        // distinctBy keeps the first entry for each id, or for each name when id is null, so
        // adding the same participant again keeps the earlier entry.
        _panelists.value = (_panelists.value + participant).distinctBy { it.id ?: it.name }
        showAlert("${participant.name} added as panelist.", "success", 2000)
    } else {
        showAlert(reason ?: "Failed to add panelist.", "danger", 3000)
    }
}
