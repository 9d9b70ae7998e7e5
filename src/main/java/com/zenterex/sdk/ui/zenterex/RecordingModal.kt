/*
 * Shows the recording modal in one of two modes. While a recording is running it shows the status,
 * the elapsed time, a pause/resume button and a stop button. Otherwise it shows the settings form
 * with buttons to confirm the settings or to start. Every setting row writes into RecordingState
 * through a callback object built on that state. Button actions run as coroutines in state.scope.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun RecordingModal(state: ZenterexGenericState) {
    val recording = state.recording
    // A recording counts as running when it has started and not stopped. A paused recording still
    // counts as running, so the pause and stop controls stay visible while it is paused.
    val running = recording.recordStarted && !recording.recordStopped
    ModalFrame(title = "Recording", onClose = { state.modals.updateIsRecordingModalVisible(false) }) {
        if (running) {
            // Example: paused at a progress time of "00:01:05", this reads "Paused · 00:01:05".
            Text(
                "${if (recording.recordPaused) "Paused" else "Recording"} · ${recording.recordingProgressTime}",
                style = MaterialTheme.typography.titleSmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One button and one handler serve both pause and resume. Only the label follows
                // recordPaused.
                Button(onClick = { state.scope.launch { state.handleUpdateRecording() } }) {
                    Text(if (recording.recordPaused) "Resume Recording" else "Pause Recording")
                }
                OutlinedButton(onClick = { state.scope.launch { state.handleStopRecording() } }) { Text("Stop Recording") }
            }
        } else {
            RecordingSettings(state)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons are enabled at all times. This composable enforces no order between
                // confirming the settings and starting the recording.
                OutlinedButton(onClick = { state.scope.launch { confirmRecordingAlert(state) } }) { Text("Confirm Settings") }
                Button(onClick = { state.scope.launch { startRecordingAlert(state) } }) { Text("Start Recording") }
            }
        }
    }
}

/**
 * Lays out the editable recording options. Each ChoiceRow offers a fixed set of string values and
 * receives the current value as its selection. Each ToggleRow binds a boolean flag.
 */
@Composable
private fun RecordingSettings(state: ZenterexGenericState) {
    val recording = state.recording
    ChoiceRow("Media", listOf("video", "audio"), recording.recordingMediaOptions, UpdateRecordingMediaOptionsCallback(recording))
    ChoiceRow("Audio source", listOf("all", "onScreen", "host"), recording.recordingAudioOptions, UpdateRecordingAudioOptionsCallback(recording))
    ChoiceRow("Video source", listOf("all", "mainScreen"), recording.recordingVideoOptions, UpdateRecordingVideoOptionsCallback(recording))
    ChoiceRow("Video type", listOf("fullDisplay", "bestDisplay", "all"), recording.recordingVideoType, UpdateRecordingVideoTypeCallback(recording))
    ChoiceRow("Display type", listOf("video", "media", "all"), recording.recordingDisplayType, UpdateRecordingDisplayTypeCallback(recording))
    ChoiceRow("Orientation", listOf("landscape", "portrait", "all"), recording.recordingOrientationVideo, UpdateRecordingOrientationVideoCallback(recording))
    ToggleRow("HLS", recording.recordingAddHLS, UpdateRecordingAddHLSCallback(recording))
    ToggleRow("Name tags", recording.recordingNameTags, UpdateRecordingNameTagsCallback(recording))
    ToggleRow("Add text", recording.recordingAddText, RecordingAddTextFunction(recording))
    // The custom text field and its position appear only while Add text is on. Turning it off
    // hides them but leaves the stored custom text as it is.
    if (recording.recordingAddText) {
        LabeledField(recording.recordingCustomText, "Custom text", RecordingCustomTextFunction(recording))
        ChoiceRow("Text position", listOf("top", "middle", "bottom"), recording.recordingCustomTextPosition, RecordingCustomTextPositionFunction(recording))
    }
}
