package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Control strip composable.
 *
 * Renders the buttons from [primaryControlButtons] in a padded, full-width row,
 * rebuilding them when the relevant media, recording, messaging or room state changes.
 *
 * @param state ZenteRex generic state
 */
@Composable
fun ControlStrip(state: ZenterexGenericState) {
    // Each field is read into a local so that changes to it reach the remember keys below.
    val audioAlreadyOn = state.media.audioAlreadyOn
    val videoAlreadyOn = state.media.videoAlreadyOn
    val screenAlreadyOn = state.media.screenAlreadyOn
    val recordStarted = state.recording.recordStarted
    val showRecordButtons = state.recording.showRecordButtons
    val showMessagesBadge = state.messaging.showMessagesBadge
    val participantsCounter = state.room.participantsCounter
    // The buttons are rebuilt only when one of these keys changes; any other state that
    // primaryControlButtons reads leaves the list stale until a key changes.
    val buttons = remember(
        audioAlreadyOn,
        videoAlreadyOn,
        screenAlreadyOn,
        recordStarted,
        showRecordButtons,
        showMessagesBadge,
        participantsCounter,
    ) { primaryControlButtons(state) }
    ControlButtonsRow(
        buttons = buttons,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
