/*
 * Passes each Boolean to BreakoutState.updateBreakOutRoomStarted; as a data class, instances with
 * the same receiver compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class BreakOutRoomStartedReference(
 val receiver:
 BreakoutState,
) : (Boolean) -> Unit {
 override operator fun invoke(value: Boolean) { receiver.updateBreakOutRoomStarted(value) }
}
