package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.BreakoutParticipant

@Composable
internal fun BreakoutRoomsModal(state: ZenterexGenericState) {
    val breakout = state.breakout
    // Defaults to 2 when there are no rooms yet. It is remembered, so later state changes do not
    // reset the field.
    var roomCountText by remember { mutableStateOf(breakout.breakoutRooms.size.takeIf { it > 0 }?.toString() ?: "2") }
    var rooms by remember { mutableStateOf(breakout.breakoutRooms) }
    val running = breakout.breakOutRoomStarted && !breakout.breakOutRoomEnded
    ModalFrame(title = "Breakout Rooms", onClose = { state.modals.updateIsBreakoutRoomsModalVisible(false) }) {
        Text(if (running) "Breakout rooms are running" else "Breakout rooms are not running", style = MaterialTheme.typography.labelMedium)
        // Non-digits are dropped as they are typed, so the field is either empty or numeric.
        LabeledField(roomCountText, "Number of rooms") { roomCountText = it.filter(Char::isDigit) }
        ChoiceRow(
            "New participants",
            listOf("autoAssignNewRoom", "autoAssignAvailableRoom", "manualAssign"),
            breakout.newParticipantAction,
            breakout::updateNewParticipantAction,
        )
        // Round-robin: member i goes to room i % count, so 5 members in 2 rooms gives rooms of 3
        // and 2. An empty or zero count becomes 1, and participants with islevel "2" are left out.
        OutlinedButton(onClick = {
            val count = roomCountText.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val members = state.room.participants.filter { it.islevel != "2" }
            rooms = List(count) { index ->
                members.filterIndexed { i, _ -> i % count == index }.map { BreakoutParticipant(it.name, index) }
            }
        }) { Text("Assign Participants") }
        rooms.forEachIndexed { index, room ->
            Text("Room ${index + 1}: ${room.joinToString { it.name }.ifEmpty { "(empty)" }}")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Start needs at least one room and no session already running.
            Button(enabled = rooms.isNotEmpty() && !running, onClick = { startBreakout(state, rooms) }) { Text("Start Breakout") }
            OutlinedButton(enabled = running, onClick = { stopBreakout(state) }) { Text("Stop Breakout") }
        }
    }
}

private fun startBreakout(state: ZenterexGenericState, rooms: List<List<BreakoutParticipant>>) {
    // Without a socket an alert is shown and nothing is emitted.
    val socket = state.connectivity.socket ?: return state.showAlert("Not connected.", "danger")
    socket.emitWithAck(
        "startBreakout",
        mapOf(
            "roomName" to state.room.roomName,
            "breakoutRooms" to rooms.map { room -> room.map { it.toMap() } },
            "newParticipantAction" to state.breakout.newParticipantAction,
        ),
    ) { ack ->
        val response = (ack as? Map<*, *>)?.let(state::toStringAnyMap).orEmpty()
        // Any response that is not a success shows the server's reason, or a fallback message.
        if (state.toBooleanLoose(response["success"])) {
            // Local breakout state changes only after the server acknowledges success.
            state.parameters.breakoutRooms = rooms
            state.breakout.refresh()
            state.breakout.updateBreakOutRoomStarted(true)
            state.breakout.updateBreakOutRoomEnded(false)
            state.showAlert("Breakout rooms started.", "success")
        } else {
            state.showAlert(response["reason"]?.toString() ?: "Unable to start breakout rooms.", "danger")
        }
    }
}

private fun stopBreakout(state: ZenterexGenericState) {
    val socket = state.connectivity.socket ?: return state.showAlert("Not connected.", "danger")
    socket.emitWithAck("stopBreakout", mapOf("roomName" to state.room.roomName)) { ack ->
        val response = (ack as? Map<*, *>)?.let(state::toStringAnyMap).orEmpty()
        // Flags flip only on an acknowledged success; on failure they keep their current values.
        if (state.toBooleanLoose(response["success"])) {
            state.breakout.updateBreakOutRoomEnded(true)
            state.breakout.updateBreakOutRoomStarted(false)
            state.showAlert("Breakout rooms stopped.", "success")
        } else {
            state.showAlert(response["reason"]?.toString() ?: "Unable to stop breakout rooms.", "danger")
        }
    }
}
