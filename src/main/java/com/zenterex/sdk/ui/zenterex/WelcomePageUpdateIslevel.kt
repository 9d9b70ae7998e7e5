/*
 * Forwards each entered string to RoomState.updateIslevel as a (String) -> Unit callback.
 */
package com.zenterex.sdk.ui.zenterex

internal class WelcomePageUpdateIslevel(
    private val receiver: RoomState,
) : (String) -> Unit {
    override fun invoke(value: String) = receiver.updateIslevel(value)
}
