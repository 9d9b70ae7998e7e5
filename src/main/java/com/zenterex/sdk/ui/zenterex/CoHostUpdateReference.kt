/*
 * Passes each String to RoomState.updateCoHost; instances with the same receiver compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class CoHostUpdateReference(
 val receiver:
 RoomState,
) : (String) -> Unit {
 override operator fun invoke(value: String) { receiver.updateCoHost(value) }
}
