package com.zenterex.sdk.ui.zenterex

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

private const val PRESENCE_COUNTDOWN_SECONDS = 120

@Composable
internal fun ConfirmHereModal(state: ZenterexGenericState) {
    val acknowledge = remember(state) { AcknowledgePresenceAction(state) }
    val timeout = remember(state) { HandlePresenceTimeoutAction(state) }
    var remaining by remember { mutableStateOf(PRESENCE_COUNTDOWN_SECONDS) }
    // Counts down once per second from 120 and runs the timeout at 0. If the modal leaves
    // composition first, the loop is cancelled and the timeout never runs.
    LaunchedEffect(Unit) {
        while (remaining > 0) {
            delay(1_000L)
            remaining -= 1
        }
        timeout()
    }
    // Closing the modal counts as confirming presence.
    ModalFrame(title = "Are you still there?", onClose = acknowledge) {
        Text("You will be removed from the event in $remaining seconds.")
        Button(onClick = acknowledge) { Text("Yes, I'm here") }
    }
}
