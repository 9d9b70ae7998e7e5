package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters

/**
 * Each update function assigns the mirrored value and then calls the notifier, so use these when
 * observers must be told.
 */
class BreakoutState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var breakoutRooms by mirror(ZenterexParameters::breakoutRooms)
    var breakOutRoomStarted by mirror(ZenterexParameters::breakOutRoomStarted)
    var breakOutRoomEnded by mirror(ZenterexParameters::breakOutRoomEnded)
    var canStartBreakout by mirror(ZenterexParameters::canStartBreakout)
    var currentRoomIndex by mirror(ZenterexParameters::currentRoomIndex)
    var newParticipantAction by mirror(ZenterexParameters::newParticipantAction)

    fun updateBreakOutRoomStarted(value: Boolean) { breakOutRoomStarted = value; notifier() }
    fun updateBreakOutRoomEnded(value: Boolean) { breakOutRoomEnded = value; notifier() }
    fun updateCanStartBreakout(value: Boolean) { canStartBreakout = value; notifier() }
    fun updateCurrentRoomIndex(value: Int) { currentRoomIndex = value; notifier() }
    fun updateNewParticipantAction(value: String) { newParticipantAction = value; notifier() }
}
