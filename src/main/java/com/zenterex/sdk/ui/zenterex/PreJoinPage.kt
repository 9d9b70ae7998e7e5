/*
 * Shows the screen where the user either creates a room or joins one before entering it. Create
 * mode asks for name, duration, capacity and event type; join mode asks for name and event ID.
 * Every form value is held in remembered Compose state. The submit lambda passes the state holders
 * themselves, not their current values, to submitPreJoin, so that function can read and write
 * them, including pending and error. A LaunchedEffect calls attemptAutoJoin when the page first
 * composes. The text button switches modes and clears any shown error.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.socket.ResponseLocalConnectionData
import com.zenterex.sdk.socket.SocketManager
import kotlinx.coroutines.launch

/**
 * Event types offered in create mode. The list is joined with "/" into the field label and passed
 * to submitPreJoin together with the typed value.
 */
private val preJoinEventTypes = listOf("chat", "broadcast", "webinar", "conference")

@Composable
fun PreJoinPage(state: ZenterexGenericState) {
    val options = state.options
    val scope = rememberCoroutineScope()
    // The page starts in create mode only when the options carry noUIPreJoinOptionsCreate. Because
    // this is remembered without a key, later changes to the options do not switch the mode.
    val isCreateMode = remember { mutableStateOf(options.noUIPreJoinOptionsCreate != null) }
    val pending = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val name = remember { mutableStateOf(state.room.member) }
    val duration = remember { mutableStateOf("") }
    val capacity = remember { mutableStateOf("") }
    // Seeded from the lowercase name of the default event type, so a name such as CONFERENCE
    // becomes "conference" and matches an entry in preJoinEventTypes.
    val eventType = remember { mutableStateOf(options.defaultEventType.name.lowercase()) }
    // Prefilled with the room name already held in state, so the join field starts with that
    // value.
    val eventID = remember { mutableStateOf(state.room.roomName) }
    // This holder and the next three (local data, socket and pending cache) are read and written
    // by submitPreJoin. They are remembered, so their contents survive recomposition and persist
    // between submits.
    val localConnected = remember { mutableStateOf(false) }
    val localData = remember { mutableStateOf<ResponseLocalConnectionData?>(null) }
    val initSocket = remember { mutableStateOf<SocketManager?>(null) }
    val pendingCache = remember { mutableStateMapOf<String, Long>() }
    // Local mode is on for any localLink that is not blank. A value made only of whitespace counts
    // as off.
    val isLocalCE = options.localLink.isNotBlank()

    // A click while pending is true is ignored. The check runs before the coroutine launches, so
    // later clicks are blocked only once submitPreJoin sets pending.
    val submit: () -> Unit = {
        if (!pending.value) {
            scope.launch {
                submitPreJoin(
                    isCreateMode, options, preJoinEventTypes, state, isLocalCE, state.parameters, pending, error, name,
                    duration, capacity, eventType, localConnected, localData, initSocket, pendingCache, scope, eventID,
                )
            }
        }
    }

    // Keyed on state, so auto-join runs once when the page enters composition. It runs again only
    // if a different state object is passed in.
    LaunchedEffect(state) { state.attemptAutoJoin() }

    Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFF0B172A)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The mode is read once per recomposition, so the title, the fields and the button
            // labels all agree within the same frame.
            val creating = isCreateMode.value
            Text(
                text = if (creating) "Create a Room" else "Join a Room",
                style = MaterialTheme.typography.headlineMedium,
                color = Color.White,
            )
            LabeledField(name.value, "Display Name") { name.value = it }
            if (creating) {
                LabeledField(duration.value, "Duration (minutes)") { duration.value = it }
                LabeledField(capacity.value, "Room Capacity") { capacity.value = it }
                // A free text field. The value typed here is not compared with the list shown in
                // the label at this point.
                LabeledField(eventType.value, "Event Type (${preJoinEventTypes.joinToString("/")})") { eventType.value = it }
            } else {
                LabeledField(eventID.value, "Event ID") { eventID.value = it }
            }
            // The error text takes space only when it is not empty. Switching modes resets it to
            // empty.
            if (error.value.isNotEmpty()) {
                Text(error.value, color = Color(0xFFFF6B6B))
            }
            // Disabled while pending, so the "Please wait..." state cannot trigger a second
            // submit.
            Button(onClick = submit, enabled = !pending.value, modifier = Modifier.fillMaxWidth()) {
                Text(
                    when {
                        pending.value -> "Please wait..."
                        creating -> "Create Room"
                        else -> "Join Room"
                    },
                )
            }
            // Switching modes keeps every typed value, including fields that are hidden in the
            // other mode. Only the error is reset.
            TextButton(onClick = {
                isCreateMode.value = !creating
                error.value = ""
            }) {
                Text(if (creating) "Switch to Join Mode" else "Switch to Create Mode", color = Color.White)
            }
        }
    }
}
