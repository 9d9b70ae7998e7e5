package com.zenterex.sdk.model

import com.zenterex.sdk.consumers.PrepopulateUserMediaOptions
import com.zenterex.sdk.consumers.PrepopulateUserMediaParameters
import com.zenterex.sdk.consumers.ReUpdateInterOptions
import com.zenterex.sdk.consumers.ReUpdateInterParameters
import com.zenterex.sdk.consumers.ReorderStreamsOptions

/**
 * Parameters for handling producer media paused.
 * Extends shared parameter interfaces.
 */
interface ProducerMediaPausedParameters :
    PrepopulateUserMediaParameters,
    ReUpdateInterParameters {
    /**
     * Participants and sound lists come from the parent interfaces; restating them fixes their
     * types for pause handling.
     */
    override val participants: List<Participant>
    val hostLabel: String
    override val shared: Boolean
    override val shareScreenStarted: Boolean
    val meetingDisplayType: String
    val meetingVideoOptimized: Boolean
    override val updateMainWindow: Boolean
    override val oldSoundIds: List<String>
    override val activeSounds: List<String>
    val level: String

    // Update functions
    override val updateUpdateMainWindow: (Boolean) -> Unit
    /**
     * Receives the full replacement list of active sounds rather than a single sound to add or
     * remove.
     */
    val updateActiveSounds: (List<String>) -> Unit

    // Component function references
    override val reorderStreams: suspend (ReorderStreamsOptions) -> Unit
    /**
     * Declared without override, unlike reorderStreams: no parent interface declares it.
     */
    val prepopulateUserMedia: suspend (PrepopulateUserMediaOptions) -> Unit
    val reUpdateInter: suspend (ReUpdateInterOptions) -> Unit

    /** Full, up-to-date parameter state. */
    val updatedAllParams: ProducerMediaPausedParameters
}
