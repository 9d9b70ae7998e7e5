/*
 * Supplies the shared dialog shell and small form rows used by the meeting dialogs. ModalFrame
 * centres a width- and height-capped surface on a full-screen backdrop, puts the title and a Close
 * button above the content, and by default wraps the content in a vertical scroll. ChoiceRow,
 * ToggleRow and LabeledField are thin rows that hold no state of their own: each shows the value
 * passed in and reports user changes through its callback.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ModalFrame(
    title: String,
    onClose: () -> Unit,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The backdrop fills the whole screen behind the dialog; the content is centred on it.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        Surface(
            modifier = Modifier.widthIn(max = 520.dp).heightIn(max = 640.dp).padding(16.dp),
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    TextButton(onClick = onClose) { Text("Close") }
                }
                // The scroll state is remembered only in the scrollable branch, so switching
                // scrollable on an existing frame starts the scroll position afresh.
                val body = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
                Column(body, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
            }
        }
    }
}

/**
 * Only one choice can appear selected, namely the one equal to selected; an unmatched value shows
 * every radio empty.
 */
@Composable
internal fun ChoiceRow(label: String, choices: List<String>, selected: String, onSelect: (String) -> Unit) {
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            choices.forEach { choice ->
                Row(
                    Modifier.selectable(selected = choice == selected, onClick = { onSelect(choice) }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onClick lets the row's selectable modifier take every tap, so the
                    // label is clickable too.
                    RadioButton(selected = choice == selected, onClick = null)
                    Text(choice)
                }
            }
        }
    }
}

/**
 * Shows exactly the checked value it is given; the box only changes when the caller feeds the new
 * value back.
 */
@Composable
internal fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Checkbox(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
internal fun LabeledField(value: String, label: String, onChange: (String) -> Unit) =
    OutlinedTextField(value, onChange, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
