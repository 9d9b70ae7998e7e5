/*
 * Forwards each entered string to RoomState.updateAdminPasscode as a (String) -> Unit callback.
 */
package com.zenterex.sdk.ui.zenterex

internal class WelcomePageUpdateAdminPasscode(
    private val receiver: RoomState,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.updateAdminPasscode(value)
}
