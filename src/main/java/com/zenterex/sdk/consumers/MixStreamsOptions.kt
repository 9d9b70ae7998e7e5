/*
 * Input for mixStreams: two stream groups, participants for mute state, and active speaker names.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

data class MixStreamsOptions(
    val alVideoStreams: List<Stream>,
    val nonAlVideoStreams: List<Stream>,
    val refParticipants: List<Participant>,
    val activeSounds: List<String> = emptyList(),
)
