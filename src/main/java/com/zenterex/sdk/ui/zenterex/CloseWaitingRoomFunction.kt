/*
 * Wraps closeWaitingRoom on the shared state as a no-argument callback object.
 */
package com.zenterex.sdk.ui.zenterex

internal class CloseWaitingRoomFunction(private val state: ZenterexGenericState) : () -> Unit {
    override fun invoke() {
        state.closeWaitingRoom()
    }
}
