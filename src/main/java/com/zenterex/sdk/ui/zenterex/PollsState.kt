/*
 * Mirrors the poll list and the current poll from the shared parameters; each setter assigns and
 * then calls the notifier itself.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Poll

class PollsState(parameters: ZenterexParameters, notifier: () -> Unit) : MirrorState(parameters, notifier) {
    var polls by mirror(ZenterexParameters::polls)
    var poll by mirror(ZenterexParameters::poll)

    fun updatePolls(value: List<Poll>) { polls = value; notifier() }
    fun updatePoll(value: Poll) { poll = value; notifier() }
}
