/*
 * Passes each Boolean to BreakoutState.updateBreakOutRoomEnded; as a data class, instances with
 * the same receiver compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class BreakOutRoomEndedReference(
 val receiver:
 BreakoutState,
) : (Boolean) -> Unit {
 override operator fun invoke(value: Boolean) { receiver.updateBreakOutRoomEnded(value) }
}
