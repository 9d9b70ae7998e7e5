package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant

/**
 * Page sizes, reorder timing, participants and share flags read by reUpdateInter. It also supplies
 * callbacks to store sound ids and the reorder time and to run a reorder.
 */
interface ReUpdateInterParameters {
    val screenPageLimit: Int

    val itemPageLimit: Int

    /**
     * reUpdateInter compares both intervals against millisecond differences from lastReorderTime.
     */
    val reorderInterval: Int

    val fastReorderInterval: Int
    val eventType: EventType
    val participants: List<Participant>
    val shared: Boolean
    val shareScreenStarted: Boolean

    val lastReorderTime: Long

    val oldSoundIds: List<String>

    val activeSounds: List<String>
    val updateLastReorderTime: (Long) -> Unit
    val updateOldSoundIds: (List<String>) -> Unit
    val reorderStreams: suspend (ReorderStreamsOptions) -> Unit

    val reorderStreamsParameters: ReorderStreamsParameters
}
