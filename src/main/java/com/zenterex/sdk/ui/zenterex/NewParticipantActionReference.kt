/*
 * Passes each String to BreakoutState.updateNewParticipantAction; as a data class, instances with
 * the same receiver compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class NewParticipantActionReference(
 val receiver:
 BreakoutState,
) : (String) -> Unit {
 override operator fun invoke(value: String) { receiver.updateNewParticipantAction(value) }
}
