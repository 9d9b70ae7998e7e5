/*
 * Shows a dimmed full-screen overlay with a card that lists virtual backgrounds as radio rows, and
 * draws nothing while props.isVisible is false. Tapping a row marks it as picked and launches
 * props.onPreview on the composable's coroutine scope. Apply launches props.onApply and then
 * props.onClose in one coroutine, so the close runs only after the apply returns normally. The
 * local pick is keyed to props.selectedBackground, so it resets whenever the caller changes that
 * selection.
 */
package com.zenterex.sdk.ui.components.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.VirtualBackground
import kotlinx.coroutines.launch

@Composable
fun BackgroundModal(props: BackgroundModalProps) {
    // Returning before the remember calls drops their state while the modal is hidden, so
    // reopening it starts again from selectedBackground.
    if (!props.isVisible) return
    val scope = rememberCoroutineScope()
    // Because selectedBackground is the remember key, a new selection from the caller replaces the
    // local pick, while the user's taps survive ordinary recompositions.
    var picked by remember(props.selectedBackground) { mutableStateOf(props.selectedBackground) }
    Box(Modifier.fillMaxSize().background(Color(0x88000000)), contentAlignment = Alignment.Center) {
        Surface(Modifier.widthIn(max = 420.dp), shape = MaterialTheme.shapes.medium) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Virtual Background", style = MaterialTheme.typography.titleMedium)
                props.backgrounds.forEach { bg ->
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = bg == picked, onClick = {
                            picked = bg
                            scope.launch { props.onPreview(bg) }
                        }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = bg == picked, onClick = null)
                        Text(backgroundLabel(bg))
                    }
                }
                Row(Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = props.onClose) { Text("Close") }
                    // Apply stays disabled until something is picked; the elvis return inside
                    // onClick repeats that check against the current state value.
                    Button(
                        enabled = picked != null,
                        onClick = {
                            val choice = picked ?: return@Button
                            scope.launch {
                                // onClose is reached only after onApply returns; if onApply
                                // throws, the close call never runs.
                                props.onApply(choice)
                                props.onClose()
                            }
                        },
                    ) { Text("Apply") }
                }
            }
        }
    }
}

/**
 * Builds the row label from the type name, lowercased with its first letter capitalised, so a type
 * named BLUR is shown as Blur.
 */
private fun backgroundLabel(bg: VirtualBackground): String =
    bg.type.name.lowercase().replaceFirstChar { it.uppercase() }
