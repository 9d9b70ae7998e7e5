package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/** Immutable tuple describing a single video card to render. */
data class VideoCardRenderInput(
    val stream: Stream,
    val participant: Participant,
    val displayName: String,
    val eventType: EventType,
    val forceFullDisplay: Boolean,
    val showControls: Boolean,
    val showInfo: Boolean,
    val doMirror: Boolean,
    val parameters: AddVideosGridParameters,
)
