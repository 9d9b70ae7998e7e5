package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenterex.sdk.methods.waiting_methods.RespondToWaitingOptions
import com.zenterex.sdk.methods.waiting_methods.respondToWaiting
import com.zenterex.sdk.model.WaitingRoomParticipant
import kotlinx.coroutines.launch

@Composable
internal fun WaitingRoomModal(state: ZenterexGenericState) {
    val waitingRoom = state.waitingRoom
    // Each call gets a snapshot of the waiting list via toList(), so later changes to
    // waitingRoom.waitingRoomList don't alter the list that respondToWaiting receives.
    val respond: (WaitingRoomParticipant, Boolean) -> Unit = { participant, admit ->
        state.scope.launch {
            // Each tap launches its own coroutine. Nothing here blocks a second tap on the same
            // row from sending a second response.
            respondToWaiting(
                RespondToWaitingOptions(
                    participantId = participant.id,
                    participantName = participant.name,
                    updateWaitingList = WaitingRoomListUpdater(waitingRoom),
                    waitingList = waitingRoom.waitingRoomList.toList(),
                    type = admit,
                    roomName = state.room.roomName,
                    socket = state.connectivity.socket,
                ),
            )
        }
    }
    ModalFrame(title = "Waiting Room (${waitingRoom.counter})", onClose = CloseWaitingRoomFunction(state)) {
        LabeledField(waitingRoom.filter, "Search waiting room", WaitingRoomFilterChangeFunction(state))
        // An empty filtered list shows this message; the forEach below then draws no rows.
        if (waitingRoom.filteredWaitingRoomList.isEmpty()) Text("No one is waiting")
        waitingRoom.filteredWaitingRoomList.forEach { participant ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(participant.name, modifier = Modifier.weight(1f))
                // The Boolean is passed as type: true admits the participant and false denies
                // them.
                TextButton(onClick = { respond(participant, true) }) { Text("Admit") }
                TextButton(onClick = { respond(participant, false) }) { Text("Deny") }
            }
        }
    }
}
