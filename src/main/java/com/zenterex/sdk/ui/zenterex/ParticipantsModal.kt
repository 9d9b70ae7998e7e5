/*
 * Lists the room's participants through a search filter and, for a host (level "2"), adds panelist
 * and permission controls. The panelist list, the focus flag and the permission config are
 * collected from state flows, so these parts recompose when the flows emit. Row actions, focusing,
 * clearing, applying permissions and bulk level changes all call methods on the state object.
 * Edits to mute options and permission checkboxes stay local until their button is pressed.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.Participant

/**
 * The permission keys shown as checkboxes, in display order; applying sets only these keys in the
 * config.
 */
private val permissionKeys = listOf("audio", "video", "screenshare", "chat")

@Composable
internal fun ParticipantsModal(state: ZenterexGenericState) {
    val room = state.room
    val isHost = room.islevel == "2"
    val panelists by state.panelists.collectAsState()
    val focused by state.panelistsFocused.collectAsState()
    // Remembered per state object, so the filter callback is not rebuilt on each recomposition.
    val onFilter = remember(state) { OnParticipantsFilterChangeCallback(state) }
    ModalFrame(
        title = "Participants (${room.participants.size})",
        onClose = { state.modals.updateIsParticipantsModalVisible(false) },
    ) {
        LabeledField(room.participantsFilter, "Search participants", onFilter)
        room.filteredParticipants.forEach { participant ->
            ParticipantRow(
                participant = participant,
                isPanelist = panelists.any { it.name == participant.name },
                showActions = isHost && participant.name != room.member,
                onAddPanelist = { state.addPanelist(participant) },
                onRemovePanelist = { state.removePanelist(participant) },
            )
        }
        if (isHost) {
            HorizontalDivider()
            PanelistControls(state, panelists.isNotEmpty(), focused)
            HorizontalDivider()
            PermissionControls(state)
        }
    }
}

@Composable
private fun ParticipantRow(
    participant: Participant,
    isPanelist: Boolean,
    showActions: Boolean,
    onAddPanelist: () -> Unit,
    onRemovePanelist: () -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(participant.name)
            // Level "2" is labelled Host ahead of the panelist check, so a host who is also a
            // panelist still reads as Host.
            val role = when {
                participant.islevel == "2" -> "Host"
                isPanelist -> "Panelist"
                else -> "Participant"
            }
            Text(if (participant.muted) "$role · muted" else role, style = MaterialTheme.typography.labelSmall)
        }
        if (showActions) {
            if (isPanelist) {
                TextButton(onClick = onRemovePanelist) { Text("Remove Panelist") }
            } else {
                TextButton(onClick = onAddPanelist) { Text("Add Panelist") }
            }
        }
    }
}

@Composable
private fun PanelistControls(state: ZenterexGenericState, hasPanelists: Boolean, focused: Boolean) {
    // Both mute options are read from state once, when first composed; after that they live only
    // here and are passed along when focusing.
    var muteMic by remember { mutableStateOf(state.muteOthersMic.value) }
    var muteCamera by remember { mutableStateOf(state.muteOthersCamera.value) }
    Text("Panelists", style = MaterialTheme.typography.titleSmall)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = muteMic, onCheckedChange = { muteMic = it })
        Text("Mute others' mic")
        Checkbox(checked = muteCamera, onCheckedChange = { muteCamera = it })
        Text("Mute others' camera")
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The button toggles focus: when focused it asks to unfocus, and it sends the current
        // local mute choices either way.
        OutlinedButton(enabled = hasPanelists, onClick = { state.focusPanelists(!focused, muteMic, muteCamera) }) {
            Text(if (focused) "Unfocus Panelists" else "Focus Panelists")
        }
        OutlinedButton(enabled = hasPanelists, onClick = { state.clearPanelists() }) { Text("Clear Panelists") }
    }
}

@Composable
private fun PermissionControls(state: ZenterexGenericState) {
    val config by state.permissionConfig.collectAsState()
    // Keyed on config, so any new config from the flow throws away unsaved checkbox edits and
    // reloads them.
    var values by remember(config) {
        // A key is allowed unless its value is false or "disallow": a missing key or "allow" shows
        // checked, while "disallow" shows unchecked.
        mutableStateOf(permissionKeys.associateWith { key -> config.values[key] != false && config.values[key] != "disallow" })
    }
    Text("Participant permissions", style = MaterialTheme.typography.titleSmall)
    permissionKeys.forEach { key ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = values[key] == true, onCheckedChange = { values = values + (key to it) })
            Text("Allow $key")
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Merging puts the local booleans over the existing map, so keys other than the four here
        // keep their values; for example "disallow" for chat becomes false once applied.
        OutlinedButton(onClick = { state.updatePermissionConfig(config.values + values) }) { Text("Apply Permissions") }
    }
    // Everyone except level "2" participants is affected, and the buttons are disabled when that
    // leaves nobody.
    val others = state.room.participants.filter { it.islevel != "2" }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(enabled = others.isNotEmpty(), onClick = { state.bulkUpdateParticipantLevel(others, "1") }) {
            Text("Set All to Level 1")
        }
        OutlinedButton(enabled = others.isNotEmpty(), onClick = { state.bulkUpdateParticipantLevel(others, "0") }) {
            Text("Set All to Level 0")
        }
    }
}
