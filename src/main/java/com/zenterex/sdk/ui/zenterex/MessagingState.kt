/*
 * Mirrors the chat message list and the unread-badge flag from the shared parameters.
 * updateMessages assigns and then calls the notifier itself, while the badge goes through change.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Message

class MessagingState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var messages by mirror(ZenterexParameters::messages)
    var showMessagesBadge by mirror(ZenterexParameters::showMessagesBadge)

    fun updateMessages(value: List<Message>) { messages = value; notifier() }
    fun updateShowMessagesBadge(value: Boolean) = change(::showMessagesBadge, value)
}
