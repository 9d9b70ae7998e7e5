/*
 * Shows a modal for choosing which participants may draw on the whiteboard, and for starting,
 * saving or stopping it. A local set of chosen names starts from the users already allowed to
 * draw, and each participant's toggle edits it. The buttons turn that set into WhiteboardUser
 * entries and pass them to the options callbacks.
 */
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
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.WhiteboardUser
import com.zenterex.sdk.ui.components.whiteboard.ConfigureWhiteboardModalOptions

@Composable
fun ZenteRexConfigureWhiteboardModal(options: ConfigureWhiteboardModalOptions) {
    if (!options.isVisible) return
    val running = options.whiteboardStarted && !options.whiteboardEnded
    // Keyed on whiteboardUsers, so a new list from the caller throws away unsaved toggles and
    // refills the set.
    var chosen by remember(options.whiteboardUsers) {
        mutableStateOf(options.whiteboardUsers.filter { it.useBoard }.map { it.name }.toSet())
    }
    // Built when a button is clicked, so it uses the latest toggles; for example, with chosen {A,
    // B} and B switched off, only A is sent, with useBoard true.
    val users = { chosen.map { WhiteboardUser(name = it, useBoard = true) } }
    ModalFrame(title = "Configure Whiteboard", onClose = options.onClose) {
        Text(if (running) "The whiteboard is running" else "The whiteboard is not running", style = MaterialTheme.typography.labelMedium)
        // Participants at islevel "2" get no toggle.
        options.participants.filter { it.islevel != "2" }.forEach { participant ->
            ToggleRow("Allow ${participant.name} to draw", participant.name in chosen) { allow ->
                chosen = if (allow) chosen + participant.name else chosen - participant.name
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (running) {
                Button(onClick = { options.onUpdateWhiteboardUsers(users()) }) { Text("Save Users") }
                OutlinedButton(onClick = options.onStopWhiteboard) { Text("Stop Whiteboard") }
            } else {
                Button(onClick = { options.onStartWhiteboard(users()) }) { Text("Start Whiteboard") }
            }
        }
    }
}
