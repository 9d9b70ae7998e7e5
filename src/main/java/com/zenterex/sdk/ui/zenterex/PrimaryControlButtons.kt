/*
 * Builds the models for the control bar's eight buttons from the current state. Each model
 * captures the active, loading and badge values as they are when the function runs, so the list
 * must be rebuilt to reflect new state. Mic and video launch their toggle actions in state.scope.
 * Screen share calls its action directly, without a coroutine. The remaining buttons only open a
 * modal through state.modals.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

/**
 * Returned in display order: Mic, Video, Screen, Chat, Participants, Record, Menu, Leave.
 */
fun primaryControlButtons(state: ZenterexGenericState): List<ControlButtonModel> {
    val media = state.media
    // A user is treated as host only when islevel is exactly "2". Only the Record button depends
    // on this; its isVisible is false for everyone else.
    val isHost = state.room.islevel == "2"
    // Chat clears the message badge before opening the messages modal. The participants badge
    // shows the counter only when it is above 0, so 0 gives null and no badge. Leave opens a
    // confirmation modal instead of leaving at once.
    return listOf(
        ControlButtonModel(
            label = "Mic",
            icon = Icons.Filled.Call,
            isActive = media.audioAlreadyOn,
            onClick = { state.scope.launch { toggleAudioAction(state) } },
        ),
        ControlButtonModel(
            label = "Video",
            icon = Icons.Filled.Face,
            isActive = media.videoAlreadyOn,
            onClick = { state.scope.launch { toggleVideoAction(state) } },
        ),
        ControlButtonModel(
            label = "Screen",
            icon = Icons.Filled.Share,
            isActive = media.screenAlreadyOn,
            isLoading = media.isScreenShareLoading,
            onClick = { toggleScreenShareAction(state) },
        ),
        ControlButtonModel(
            label = "Chat",
            icon = Icons.Filled.Email,
            badgeText = if (state.messaging.showMessagesBadge) "new" else null,
            onClick = {
                state.messaging.updateShowMessagesBadge(false)
                state.modals.updateIsMessagesModalVisible(true)
            },
        ),
        ControlButtonModel(
            label = "Participants",
            icon = Icons.Filled.Person,
            badgeText = state.room.participantsCounter.takeIf { it > 0 }?.toString(),
            badgeColor = Color(0xFF2C678F),
            onClick = { state.modals.updateIsParticipantsModalVisible(true) },
        ),
        ControlButtonModel(
            label = "Record",
            icon = Icons.Filled.PlayArrow,
            isVisible = isHost,
            isActive = state.recording.recordStarted,
            activeTint = Color(0xFFE53935),
            onClick = { state.modals.updateIsRecordingModalVisible(true) },
        ),
        ControlButtonModel(
            label = "Menu",
            icon = Icons.Filled.Menu,
            onClick = { state.modals.updateIsMenuModalVisible(true) },
        ),
        ControlButtonModel(
            label = "Leave",
            icon = Icons.Filled.Close,
            inactiveTint = Color(0xFFE53935),
            onClick = { state.modals.updateIsConfirmExitModalVisible(true) },
        ),
    )
}
