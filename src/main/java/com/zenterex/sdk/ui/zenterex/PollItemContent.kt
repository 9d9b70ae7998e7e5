package com.zenterex.sdk.ui.zenterex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zenterex.sdk.model.Poll

/** Renders one poll of the list as a [SimplePollCard]. */
internal class PollItemContent(
    private val items: List<Poll>,
    private val isHost: Boolean,
    private val state: ZenterexGenericState,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * index must be within items; a stale or out-of-range index throws IndexOutOfBoundsException,
     * so the lazy list's count must come from this same list.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The callbacks are kept across recompositions until the state changes.
        val onVotePoll = remember(state) { PollVote(state) }
        // Keyed on state only, so isHost or items changing does not rebuild these callbacks.
        val onEndPoll = remember(state) { PollEnd(state) }
        SimplePollCard(
            poll = items[index],
            isHost = isHost,
            onVotePoll = onVotePoll,
            onEndPoll = onEndPoll,
        )
    }
}
