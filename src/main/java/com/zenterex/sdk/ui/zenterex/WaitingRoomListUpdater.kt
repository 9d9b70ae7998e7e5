package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.model.WaitingRoomParticipant

/**
 * Functional bridge that mirrors an incoming [WaitingRoomParticipant] list into the waiting room
 * [state].
 */
internal class WaitingRoomListUpdater(
    private val state: WaitingRoomState,
) : (List<WaitingRoomParticipant>) -> Unit {
    /**
     * Lets the updater be passed where a plain list-consuming callback is expected, and forwards
     * the whole list to the state.
     */
    override fun invoke(participants: List<WaitingRoomParticipant>) {
        state.updateList(participants)
    }
}
