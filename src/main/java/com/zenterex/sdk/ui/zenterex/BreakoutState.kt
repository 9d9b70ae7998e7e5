package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters

class BreakoutState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var breakoutRooms by mutableStateOf(parameters.breakoutRooms)
        private set
    var breakOutRoomStarted by mutableStateOf(parameters.breakOutRoomStarted)
        private set
    var breakOutRoomEnded by mutableStateOf(parameters.breakOutRoomEnded)
        private set
    var canStartBreakout by mutableStateOf(parameters.canStartBreakout)
        private set
    var currentRoomIndex by mutableStateOf(parameters.currentRoomIndex)
        private set
    var newParticipantAction by mutableStateOf(parameters.newParticipantAction)
        private set

    fun updateBreakOutRoomStarted(value: Boolean) {
        breakOutRoomStarted = value
        parameters.breakOutRoomStarted = value
        notifier()
    }

    fun updateBreakOutRoomEnded(value: Boolean) {
        breakOutRoomEnded = value
        parameters.breakOutRoomEnded = value
        notifier()
    }

    fun updateCanStartBreakout(value: Boolean) {
        canStartBreakout = value
        parameters.canStartBreakout = value
        notifier()
    }

    fun updateCurrentRoomIndex(value: Int) {
        currentRoomIndex = value
        parameters.currentRoomIndex = value
        notifier()
    }

    fun updateNewParticipantAction(value: String) {
        newParticipantAction = value
        parameters.newParticipantAction = value
        notifier()
    }

    fun refresh() {
        breakoutRooms = parameters.breakoutRooms
        breakOutRoomStarted = parameters.breakOutRoomStarted
        breakOutRoomEnded = parameters.breakOutRoomEnded
        canStartBreakout = parameters.canStartBreakout
        currentRoomIndex = parameters.currentRoomIndex
        newParticipantAction = parameters.newParticipantAction
    }
}
