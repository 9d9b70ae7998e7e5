package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Options for [mixStreams].
 *
 * @property alVideoStreams Cards with video, in display order.
 * @property nonAlVideoStreams Cards without video (one per participant, stream null).
 * @property refParticipants The participants, for their mute state.
 * @property activeSounds Names that spoke recently, most recent first.
 */
data class MixStreamsOptions(
    val alVideoStreams: List<Stream>,
    val nonAlVideoStreams: List<Stream>,
    val refParticipants: List<Participant>,
    val activeSounds: List<String> = emptyList(),
)
