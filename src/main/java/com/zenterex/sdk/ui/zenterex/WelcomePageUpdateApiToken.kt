/*
 * Forwards each entered string to RoomState.updateApiToken as a (String) -> Unit callback.
 */
package com.zenterex.sdk.ui.zenterex

internal class WelcomePageUpdateApiToken(
    private val receiver: RoomState,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.updateApiToken(value)
}
