package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Message

class MessagingState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var messages: List<Message> by mutableStateOf(parameters.messages)
        private set
    var showMessagesBadge by mutableStateOf(parameters.showMessagesBadge)
        private set

    fun updateMessages(value: List<Message>) {
        messages = value
        parameters.messages = value
        notifier()
    }

    fun updateShowMessagesBadge(value: Boolean) {
        if (showMessagesBadge == value) return
        showMessagesBadge = value
        parameters.showMessagesBadge = value
        notifier()
    }

    fun refresh() {
        messages = parameters.messages
        showMessagesBadge = parameters.showMessagesBadge
    }
}
