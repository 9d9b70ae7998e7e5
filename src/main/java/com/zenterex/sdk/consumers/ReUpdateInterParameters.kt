package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant

/**
 * Parameters for [reUpdateInter]: what is needed to bring a loud speaker into view.
 */
interface ReUpdateInterParameters {
    /** Cards on the first page beside a screen share. */
    val screenPageLimit: Int

    /** Cards on the first page without a screen share. */
    val itemPageLimit: Int

    /** Least milliseconds between two speaker-driven reorders. */
    val reorderInterval: Int

    /** Least milliseconds between two forced reorders. */
    val fastReorderInterval: Int
    val eventType: EventType
    val participants: List<Participant>
    val shared: Boolean
    val shareScreenStarted: Boolean

    /** Epoch milliseconds of the last speaker-driven reorder. */
    val lastReorderTime: Long

    /** Names that are speaking now. */
    val oldSoundIds: List<String>

    /** Names that spoke, most recent first; [reorderStreams] puts them first. */
    val activeSounds: List<String>
    val updateLastReorderTime: (Long) -> Unit
    val updateOldSoundIds: (List<String>) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit

    /** The stream-order view handed to [reorderStreams]. */
    val reorderStreamsParameters: ReorderStreamsParameters
}
