package com.zenterex.sdk.ui.zenterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Poll

class PollsState(
    private val parameters: ZenterexParameters,
    private val notifier: () -> Unit,
) {
    var polls: List<Poll> by mutableStateOf(parameters.polls)
        private set
    var poll: Poll? by mutableStateOf(parameters.poll)
        private set

    fun updatePolls(value: List<Poll>) {
        polls = value
        parameters.polls = value
        notifier()
    }

    fun updatePoll(value: Poll) {
        poll = value
        parameters.poll = value
        notifier()
    }

    fun refresh() {
        polls = parameters.polls
        poll = parameters.poll
    }
}
