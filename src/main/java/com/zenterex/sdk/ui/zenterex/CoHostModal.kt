package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenterex.sdk.ui.components.cohost.ModifyCoHostSettingsOptions
import kotlinx.coroutines.launch

/**
 * Sentinel entry that is shown and selected when no co-host is set.
 */
private const val NO_CO_HOST = "No coHost"

@Composable
internal fun CoHostModal(state: ZenterexGenericState) {
    val room = state.room
    // The sentinel is always first; participants with islevel "2" are not offered.
    val candidates = listOf(NO_CO_HOST) + room.participants.filter { it.islevel != "2" }.map { it.name }
    // A blank co-host preselects the sentinel. This is remembered, so later changes to the room do
    // not reset the choice.
    var selected by remember { mutableStateOf(room.coHost.ifBlank { NO_CO_HOST }) }
    // A working copy of the responsibilities; edits take effect only on Save.
    var responsibilities by remember { mutableStateOf(state.toUiList(state.parameters.coHostResponsibility)) }
    ModalFrame(title = "Co-Host", onClose = { state.modals.updateIsCoHostModalVisible(false) }) {
        Text("Current co-host: ${room.coHost.ifBlank { NO_CO_HOST }}", style = MaterialTheme.typography.labelMedium)
        candidates.forEach { name ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = name == selected, onClick = { selected = name }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the whole row handles selection.
                RadioButton(selected = name == selected, onClick = null)
                Text(name)
            }
        }
        Text("Responsibilities", style = MaterialTheme.typography.titleSmall)
        responsibilities.forEachIndexed { index, row ->
            ToggleRow("Manage ${row.name}", row.value) { on ->
                responsibilities = responsibilities.toMutableList().also { it[index] = row.copy(value = on) }
            }
            ToggleRow("Dedicated ${row.name}", row.dedicated) { on ->
                responsibilities = responsibilities.toMutableList().also { it[index] = row.copy(dedicated = on) }
            }
        }
        // The save action runs on the state's scope, so it can suspend after the click handler
        // returns.
        Button(onClick = {
            val options = ModifyCoHostSettingsOptions(
                roomName = room.roomName,
                showAlert = { message, type, duration -> state.showAlert(message, type, duration) },
                selectedParticipant = selected,
                coHost = room.coHost,
                coHostResponsibility = responsibilities,
                updateIsCoHostModalVisible = state.modals::updateIsCoHostModalVisible,
                updateCoHostResponsibility = { rows -> state.parameters.coHostResponsibility = state.toModelList(rows) },
                updateCoHost = room::updateCoHost,
                socket = state.connectivity.socket,
            )
            val action = CoHostModalPropsAction(options, state)
            state.scope.launch { action(this) }
        }) { Text("Save") }
    }
}
