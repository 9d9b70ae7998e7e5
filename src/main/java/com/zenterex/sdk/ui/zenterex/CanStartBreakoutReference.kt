/*
 * Passes each Boolean to BreakoutState.updateCanStartBreakout; instances with the same receiver
 * compare equal.
 */
package com.zenterex.sdk.ui.zenterex

internal data class CanStartBreakoutReference(
 val receiver:
 BreakoutState,
) : (Boolean) -> Unit {
 override operator fun invoke(value: Boolean) { receiver.updateCanStartBreakout(value) }
}
