/*
 * Forwards each entered string to RoomState.updateApiUserName as a (String) -> Unit callback.
 */
package com.zenterex.sdk.ui.zenterex

internal class WelcomePageUpdateApiUserName(
    private val receiver: RoomState,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.updateApiUserName(value)
}
