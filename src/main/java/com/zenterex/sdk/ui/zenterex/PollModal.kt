/*
 * Shows the poll dialog: a creation form for hosts (level "2") and a capped-height lazy list of
 * existing polls. Row content comes from PollItemContent, which is given the polls, the host flag
 * and the state, so this file only supplies the list and its keys. The form gathers a question and
 * comma-separated options, and creating a poll launches CreatePollAction on the state's scope,
 * resetting the form through the action's onComplete callback.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.model.Poll
import kotlinx.coroutines.launch

@Composable
internal fun PollModal(state: ZenterexGenericState) {
    val polls = state.polls.polls
    val isHost = state.room.islevel == "2"
    // Closing goes through PollModalVisibilitySetter rather than the modal state's flag setter.
    ModalFrame(title = "Polls", onClose = { PollModalVisibilitySetter(state)(false) }, scrollable = false) {
        if (isHost) {
            CreatePollForm(state)
            HorizontalDivider()
        }
        if (polls.isEmpty()) Text("No polls yet")
        val content = PollItemContent(polls, isHost, state)
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 380.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Appending the index keeps keys distinct even if two polls share an id: two polls
            // with id "p1" become "p1-0" and "p1-1".
            items(count = polls.size, key = { "${polls[it].id}-$it" }) { index -> content(this, index) }
        }
    }
}

@Composable
private fun CreatePollForm(state: ZenterexGenericState) {
    var question by remember { mutableStateOf("") }
    var optionsText by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    // Recomputed on every recomposition: "Yes, No, ,Maybe" gives [Yes, No, Maybe], with blank
    // pieces dropped.
    val options = optionsText.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    Text("Create a poll", style = MaterialTheme.typography.titleSmall)
    LabeledField(question, "Question") { question = it }
    LabeledField(optionsText, "Options (comma separated)") { optionsText = it }
    Button(
        enabled = !busy && question.isNotBlank() && options.size >= 2,
        onClick = {
            busy = true
            val poll = Poll(question = question.trim(), type = "custom", options = options)
            val create = CreatePollAction(poll, state, state.room.roomName, onComplete = {
                busy = false
                question = ""
                optionsText = ""
            })
            state.scope.launch { create() }
        },
    ) { Text("Create Poll") }
}
