/*
 * Passes each Int to BreakoutState.updateCurrentRoomIndex; instances with the same receiver
 * compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class CurrentRoomIndexReference(
 val receiver:
 BreakoutState,
) : (Int) -> Unit {
 override operator fun invoke(value: Int) { receiver.updateCurrentRoomIndex(value) }
}
