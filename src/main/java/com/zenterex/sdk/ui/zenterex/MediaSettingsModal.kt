package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import com.zenterex.sdk.model.MediaDeviceInfo
import com.zenterex.sdk.ui.components.media_settings.*
import kotlinx.coroutines.launch

@Composable
internal fun MediaSettingsModal(state: ZenterexGenericState) {
    val parameters = state.parameters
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

@Composable
private fun DeviceList(title: String, devices: List<MediaDeviceInfo>, onPick: (MediaDeviceInfo) -> Unit) {
    var picked by remember { mutableStateOf<String?>(null) }
    Text(title, style = MaterialTheme.typography.titleSmall)
    if (devices.isEmpty()) Text("No devices found", style = MaterialTheme.typography.labelSmall)
    devices.forEach { device ->
        Row(
            Modifier.fillMaxWidth().selectable(selected = device.deviceId == picked, onClick = {
                picked = device.deviceId
                onPick(device)
            }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = device.deviceId == picked, onClick = null)
            Text(device.label.ifBlank { device.deviceId })
        }
    }
}
