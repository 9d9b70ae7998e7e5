/*
 * Forwards each entered string to RoomState.updateMember as a (String) -> Unit callback.
 */
package com.zenterex.sdk.ui.zenterex

internal class WelcomePageUpdateMember(
    private val receiver: RoomState,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.updateMember(value)
}
