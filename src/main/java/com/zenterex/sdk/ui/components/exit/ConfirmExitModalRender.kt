/*
 * Builds a ConfirmExitModal from options as an anonymous object that copies the message and the
 * confirm label. It renders that modal as a full-screen scrim with a dialog card holding Cancel,
 * an optional Leave and a red Confirm button. Each button only calls its option callback, and
 * nothing shown here changes isVisible. The caller therefore has to hide the dialog from within
 * those callbacks, for example from onClose.
 */
package com.zenterex.sdk.ui.components.exit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The message and confirm label are read once when the object is created, so different options
 * need a new modal object.
 */
fun ConfirmExitModal(options: ConfirmExitModalOptions): ConfirmExitModal = object : ConfirmExitModal {
    override val options: ConfirmExitModalOptions = options
    override val confirmationMessage: String = options.message
    override val confirmButtonLabel: String = options.confirmLabel
}

@Composable
fun ConfirmExitModal.renderCompose(modifier: Modifier = Modifier) {
    if (!isVisible) return
    // The caller's modifier applies to the full-screen backdrop, not to the card.
    Box(modifier.fillMaxSize().background(Color(0x88000000)), contentAlignment = Alignment.Center) {
        Surface(Modifier.widthIn(max = 420.dp), shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("Confirm Exit", style = MaterialTheme.typography.titleMedium)
                Text(confirmationMessage)
                Row(Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The buttons appear from left to right as cancel, the optional leave, then
                    // confirm, aligned to the end of the card.
                    TextButton(onClick = options.onClose) { Text(options.cancelLabel) }
                    options.onLeave?.let { leave ->
                        TextButton(onClick = leave) { Text(options.leaveLabel) }
                    }
                    Button(
                        onClick = options.onConfirm,
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)),
                    ) { Text(confirmButtonLabel) }
                }
            }
        }
    }
}
