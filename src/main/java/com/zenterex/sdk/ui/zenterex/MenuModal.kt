/*
 * Builds the meeting menu dialog whose buttons close the menu and then open another dialog.
 * Host-only entries (level "2") show the pending request and waiting-room counts. The whiteboard
 * entry appears only while a whiteboard has started and has not yet ended. Every entry goes
 * through open, so picking one hides the menu before setting the target dialog's flag.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun MenuModal(state: ZenterexGenericState) {
    val modals = state.modals
    val isHost = state.room.islevel == "2"
    // Hides the menu through MenuVisibilitySetter rather than calling the modal state directly.
    val closeMenu = { MenuVisibilitySetter(modals)(false) }
    // Runs closeMenu before show, so the menu is already hidden when the chosen dialog is flagged
    // visible.
    val open: (() -> Unit) -> Unit = { show ->
        closeMenu()
        show()
    }
    ModalFrame(title = "Menu", onClose = closeMenu) {
        if (isHost) {
            MenuEntry("Requests (${state.requests.totalPending})") { open { modals.updateIsRequestsModalVisible(true) } }
            MenuEntry("Waiting Room (${state.waitingRoom.counter})") { open { modals.updateIsWaitingModalVisible(true) } }
            MenuEntry("Co-Host") { open { modals.updateIsCoHostModalVisible(true) } }
            MenuEntry("Breakout Rooms") { open { modals.updateIsBreakoutRoomsModalVisible(true) } }
            MenuEntry("Configure Whiteboard") { open { modals.updateIsConfigureWhiteboardModalVisible(true) } }
        }
        if (state.whiteboard.whiteboardStarted && !state.whiteboard.whiteboardEnded) {
            MenuEntry("Whiteboard") { open { modals.updateIsWhiteboardModalVisible(true) } }
        }
        // Polls are opened through state.setPollModalVisible instead of a flag on the modal state.
        MenuEntry("Polls") { open { state.setPollModalVisible(true) } }
        MenuEntry("Media Settings") { open { modals.updateIsMediaSettingsModalVisible(true) } }
        MenuEntry("Display Settings") { open { modals.updateIsDisplaySettingsModalVisible(true) } }
        MenuEntry("Virtual Background") { open { modals.updateIsBackgroundModalVisible(true) } }
        MenuEntry("Share Event") { open { modals.updateIsShareEventModalVisible(true) } }
    }
}

@Composable
private fun MenuEntry(label: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) }
}
