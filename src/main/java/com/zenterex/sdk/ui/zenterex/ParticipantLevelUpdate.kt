package com.zenterex.sdk.ui.zenterex

/**
 * Shows the outcome of a participant level update, then calls [onComplete].
 */
internal fun ZenterexGenericState.handleParticipantLevelUpdate(
    resp: Map<String, Any?>,
    onComplete: () -> Unit,
) {
    // Anything that toBooleanLoose does not read as true, including a missing key, is treated as
    // failure.
    val success = toBooleanLoose(resp["success"])
    if (success) {
        showAlert(message = "Participant level updated", type = "success", duration = 2000)
    } else {
        // Uses the server's reason when present, otherwise a fixed fallback message.
        val reason = resp["reason"]?.toString() ?: "Failed to update level."
        showAlert(message = reason, type = "danger", duration = 3000)
    }
    // Runs after either alert, so completion happens on success and failure alike.
    onComplete()
}
