package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * State store for stream ordering. Getters read streams, participants, ids and active sounds, and
 * the matching update calls write each derived value back.
 */
interface ReorderStreamsParameters {
    fun getAllVideoStreams(): List<Stream>
    fun getParticipants(): List<Participant>
    fun getOldAllStreams(): List<Stream>
    fun getScreenId(): String
    fun getAdminVidID(): String
    fun getNewLimitedStreams(): List<Stream>
    /**
     * Ids in display order. reUpdateInter checks the first page of these to decide whether a
     * speaker is visible.
     */
    fun getNewLimitedStreamsIDs(): List<String>
    /**
     * Speaker names; reUpdateInter moves the latest loud speaker to the front.
     */
    fun getActiveSounds(): List<String>
    fun getScreenShareIDStream(): String
    fun getScreenShareNameStream(): String
    fun getAdminIDStream(): String
    fun getAdminNameStream(): String

    fun updateAllVideoStreams(streams: List<Stream>)
    fun updateParticipants(participants: List<Participant>)
    fun updateOldAllStreams(streams: List<Stream>)
    fun updateScreenId(id: String)
    fun updateAdminVidID(id: String)
    fun updateNewLimitedStreams(streams: List<Stream>)
    fun updateNewLimitedStreamsIDs(ids: List<String>)
    fun updateActiveSounds(sounds: List<String>)
    fun updateScreenShareIDStream(id: String)
    fun updateScreenShareNameStream(name: String)
    fun updateAdminIDStream(id: String)
    fun updateAdminNameStream(name: String)
    fun updateYouYouStream(streams: List<Stream>)
    fun updateYouYouStreamIDs(ids: List<String>)

    /**
     * reorderStreams calls this last, after the limited streams and their ids are stored.
     */
    suspend fun changeVids(options: ChangeVidsOptions): Result<Unit>
}
