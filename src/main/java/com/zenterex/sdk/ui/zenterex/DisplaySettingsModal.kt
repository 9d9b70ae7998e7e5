package com.zenterex.sdk.ui.zenterex

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch

@Composable
internal fun DisplaySettingsModal(state: ZenterexGenericState) {
    val display = state.display
    var displayType by remember { mutableStateOf(display.meetingDisplayType) }
    var fullDisplay by remember { mutableStateOf(display.forceFullDisplay) }
    var orientation by remember { mutableStateOf(state.media.targetOrientation) }
    ModalFrame(title = "Display Settings", onClose = { state.modals.updateIsDisplaySettingsModalVisible(false) }) {
        ChoiceRow("Display type", listOf("video", "media", "all"), displayType) { displayType = it }
        ToggleRow("Force full display", fullDisplay) { fullDisplay = it }
        ChoiceRow("Orientation", listOf("landscape", "neutral", "portrait"), orientation) { orientation = it }
        Button(onClick = {
            state.modals.updateIsDisplaySettingsModalVisible(false)
            display.updateMeetingDisplayType(displayType)
            display.updateForceFullDisplay(fullDisplay)
            if (orientation != state.media.targetOrientation) state.media.updateTargetOrientation(orientation)
            state.scope.launch { state.updateDisplaySettings() }
        }) { Text("Save") }
    }
}
