package com.zenterex.sdk.ui.zenterex

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ShareEventModal(state: ZenterexGenericState) {
    val room = state.room
    ModalFrame(title = "Share Event", onClose = CloseShareEventFunction(state)) {
        Text("Event ID", style = MaterialTheme.typography.labelMedium)
        Text(room.roomName)
        if (room.link.isNotBlank()) {
            Text("Link", style = MaterialTheme.typography.labelMedium)
            Text(room.link)
        }
        if (room.islevel == "2" && room.adminPasscode.isNotBlank()) {
            Text("Admin passcode", style = MaterialTheme.typography.labelMedium)
            Text(room.adminPasscode)
        }
    }
}
