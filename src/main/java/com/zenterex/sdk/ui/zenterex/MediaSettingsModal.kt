/*
 * Shows a settings dialog that lists microphones, cameras and audio outputs from the shared
 * parameters and switches to whichever device the user taps. Each DeviceList row passes the picked
 * device back to a handler that launches the matching switch call on the state's coroutine scope,
 * so the click returns at once and the switch runs in the background. A separate button launches
 * switchVideoAltSettings to flip the camera. Closing the frame only clears the media-settings
 * visibility flag in the modal state.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenterex.sdk.model.MediaDeviceInfo
import com.zenterex.sdk.ui.components.media_settings.SwitchAudioOptions
import com.zenterex.sdk.ui.components.media_settings.SwitchAudioOutputOptions
import com.zenterex.sdk.ui.components.media_settings.SwitchVideoOptions
import kotlinx.coroutines.launch

@Composable
internal fun MediaSettingsModal(state: ZenterexGenericState) {
    val parameters = state.parameters
    // Audio output goes through a SwitchAudioOutputAction built on the click thread, while the
    // microphone and camera call state methods directly inside the launched coroutine.
    ModalFrame(title = "Media Settings", onClose = { state.modals.updateIsMediaSettingsModalVisible(false) }) {
        DeviceList("Microphone", parameters.audioInputs) { device ->
            state.scope.launch { state.switchAudioWithPreference(SwitchAudioOptions(audioPreference = device.deviceId)) }
        }
        DeviceList("Camera", parameters.videoInputs) { device ->
            state.scope.launch { state.switchVideoWithPreference(SwitchVideoOptions(videoPreference = device.deviceId)) }
        }
        DeviceList("Audio output", parameters.audioOutputs) { device ->
            val action = SwitchAudioOutputAction(state, SwitchAudioOutputOptions(audioOutputPreference = device.deviceId))
            state.scope.launch { action() }
        }
        OutlinedButton(onClick = { state.scope.launch { state.switchVideoAltSettings() } }) { Text("Switch Camera") }
    }
}

/**
 * Draws one titled group of device rows; the highlighted row is kept in local remembered state,
 * not read back from the state object, so it starts with nothing marked and only reflects taps
 * made while this dialog is composed.
 */
@Composable
private fun DeviceList(title: String, devices: List<MediaDeviceInfo>, onPick: (MediaDeviceInfo) -> Unit) {
    var picked by remember { mutableStateOf<String?>(null) }
    Text(title, style = MaterialTheme.typography.titleSmall)
    // An empty list still shows the title, followed by a placeholder line instead of rows.
    if (devices.isEmpty()) Text("No devices found", style = MaterialTheme.typography.labelSmall)
    devices.forEach { device ->
        Row(
            Modifier.fillMaxWidth().selectable(selected = device.deviceId == picked, onClick = {
                picked = device.deviceId
                onPick(device)
            }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onClick leaves the whole Row's selectable modifier as the only click target,
            // so tapping the label or the radio behaves the same.
            RadioButton(selected = device.deviceId == picked, onClick = null)
            // Devices with a blank label fall back to showing their deviceId, so every row has
            // some text.
            Text(device.label.ifBlank { device.deviceId })
        }
    }
}
