/*
 * Renders a horizontally scrolling row of whiteboard tools: one button per drawing mode with the
 * current mode highlighted, a Color button that toggles an inline palette, and Undo, Redo and
 * Clear buttons. The caller owns the mode and the edit actions; this composable only reports taps
 * through its callbacks. Tapping a palette swatch goes to a ColorChangeHandler built from options
 * and the same visibility state that the Color button toggles.
 */
package com.zenterex.sdk.ui.components.whiteboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * These strings become shape types, and drawShape in Whiteboard.kt draws only freehand, line,
 * rectangle and circle.
 */
val whiteboardModes = listOf("freehand", "line", "rectangle", "circle")

private val paletteColors = listOf(Color.Black, Color.Red, Color.Blue, Color(0xFF2E7D32), Color(0xFFFF9800))

@Composable
fun WhiteboardToolbar(
    options: WhiteboardToolbarOptions,
    mode: String,
    onModeChanged: (String) -> Unit,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    onClear: () -> Unit,
) {
    // Palette visibility is local state, so it resets when the toolbar leaves composition.
    val showColorPicker = remember { mutableStateOf(false) }
    // The handler is rebuilt only when options changes, and it gets the picker state object itself
    // rather than a copy of its value.
    val onColorPicked = remember(options) { ColorChangeHandler(options, showColorPicker) }
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        whiteboardModes.forEach { m ->
            TextButton(onClick = { onModeChanged(m) }) {
                // A mode such as "freehand" is shown as "Freehand"; modes other than the current
                // one use Unspecified, which falls back to the default text color.
                Text(m.replaceFirstChar { it.uppercase() }, color = if (m == mode) Color(0xFF1E88E5) else Color.Unspecified)
            }
        }
        TextButton(onClick = { showColorPicker.value = !showColorPicker.value }) { Text("Color") }
        if (showColorPicker.value) {
            paletteColors.forEach { color ->
                Box(
                    Modifier
                        .size(24.dp)
                        .background(color, CircleShape)
                        .semantics { contentDescription = "Color ${color.toHex()}" }
                        .clickable { onColorPicked(color) },
                )
            }
        }
        // Undo, Redo and Clear pass the caller's callbacks through unchanged.
        TextButton(onClick = onUndo) { Text("Undo") }
        TextButton(onClick = onRedo) { Text("Redo") }
        TextButton(onClick = onClear) { Text("Clear") }
    }
}
