/*
 * Shows the chat dialog: a capped-height lazy list of messages plus a draft field that sends a
 * group message. Opening the dialog, and any change in message count while it is open, clears the
 * unread badge. Send trims the draft, clears the field, builds SendMessageOptions from the room,
 * media and connectivity state, and launches SendMessageAction on the state's scope. The frame is
 * created non-scrollable so the lazy list is the only thing that scrolls vertically.
 */
package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenterex.sdk.methods.message_methods.SendMessageOptions
import com.zenterex.sdk.model.Message
import kotlinx.coroutines.launch

@Composable
internal fun MessagesModal(state: ZenterexGenericState) {
    val messages = state.messaging.messages
    var draft by remember { mutableStateOf("") }
    // Keyed on the list size, so the effect runs on first composition and again whenever a message
    // arrives or leaves while the dialog is open.
    LaunchedEffect(messages.size) { state.messaging.updateShowMessagesBadge(false) }
    ModalFrame(title = "Chat", onClose = { state.modals.updateIsMessagesModalVisible(false) }, scrollable = false) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items(
                count = messages.size,
                key = MessagesModalItemKey({ (it as Message).let { m -> "${m.sender}-${m.timestamp}-${m.message.hashCode()}" } }, messages),
                contentType = MessagesModalItemContentType(MessagesModalItemDefaultContentType, messages),
            ) { index -> MessageRow(messages[index], state.room.member) }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = draft,
                onValueChange = { draft = it },
                label = { Text("Message") },
                modifier = Modifier.weight(1f),
            )
            Button(
                enabled = draft.isNotBlank(),
                onClick = {
                    val text = draft.trim()
                    draft = ""
                    val options = SendMessageOptions(
                        member = state.room.member,
                        islevel = state.room.islevel,
                        showAlert = { message, type, duration -> state.showAlert(message, type, duration) },
                        coHostResponsibility = state.parameters.coHostResponsibility,
                        coHost = state.room.coHost,
                        chatSetting = state.media.chatSetting,
                        message = text,
                        roomName = state.room.roomName,
                        messagesLength = messages.size,
                        receivers = emptyList(),
                        group = true,
                        sender = state.room.member,
                        socket = state.connectivity.socket,
                    )
                    state.scope.launch { SendMessageAction(options)() }
                },
            ) { Text("Send") }
        }
    }
}

/**
 * A message counts as the user's own when its sender equals the current member name; own messages
 * are end-aligned and labelled "You".
 */
@Composable
private fun MessageRow(message: Message, member: String) {
    val mine = message.sender == member
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (mine) Alignment.End else Alignment.Start) {
        Text(text = if (mine) "You" else message.sender, style = MaterialTheme.typography.labelSmall)
        Text(message.message, style = MaterialTheme.typography.bodyMedium)
    }
}
