/*
 * Exposes RoomState.updateIslevel as a String callback, passing each value through unchanged.
 */
package com.zenterex.sdk.ui.zenterex

internal class PermissionUpdatedUpdateIslevel(
    private val receiver: RoomState
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.updateIslevel(value)
    }
}
