/*
 * Adapts a ZenterexParameters store to ReorderStreamsParameters. Getters read the store on each
 * call, and each update method writes straight into it, so the reorder logic and every other user
 * of the store share one state. changeVids is routed to the consumers changeVids function, with
 * this store supplied when the caller gave no parameters.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.ChangeVidsOptions
import com.zenterex.sdk.consumers.ReorderStreamsParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

class EngineReorderStreamsParameters(
    private val backing: ZenterexParameters,
) : ReorderStreamsParameters {
    override fun getAllVideoStreams(): List<Stream> = backing.allVideoStreams
    override fun getParticipants(): List<Participant> = backing.participants
    override fun getOldAllStreams(): List<Stream> = backing.oldAllStreams
    override fun getScreenId(): String = backing.screenId
    override fun getAdminVidID(): String = backing.adminVidID
    override fun getNewLimitedStreams(): List<Stream> = backing.newLimitedStreams
    override fun getNewLimitedStreamsIDs(): List<String> = backing.newLimitedStreamsIDs
    override fun getActiveSounds(): List<String> = backing.activeSounds
    override fun getScreenShareIDStream(): String = backing.screenShareIDStream
    override fun getScreenShareNameStream(): String = backing.screenShareNameStream
    override fun getAdminIDStream(): String = backing.adminIDStream
    override fun getAdminNameStream(): String = backing.adminNameStream

    override fun updateAllVideoStreams(streams: List<Stream>) = backing.updateAllVideoStreams(streams)
    override fun updateParticipants(participants: List<Participant>) = backing.updateParticipants(participants)
    override fun updateOldAllStreams(streams: List<Stream>) = backing.updateOldAllStreams(streams)
    override fun updateScreenId(id: String) = backing.updateScreenId(id)
    override fun updateAdminVidID(id: String) = backing.updateAdminVidID(id)
    override fun updateNewLimitedStreams(streams: List<Stream>) = backing.updateNewLimitedStreams(streams)
    override fun updateNewLimitedStreamsIDs(ids: List<String>) = backing.updateNewLimitedStreamsIDs(ids)
    override fun updateActiveSounds(sounds: List<String>) = backing.updateActiveSounds(sounds)
    override fun updateScreenShareIDStream(id: String) = backing.updateScreenShareIDStream(id)
    override fun updateScreenShareNameStream(name: String) = backing.updateScreenShareNameStream(name)
    override fun updateAdminIDStream(id: String) = backing.updateAdminIDStream(id)
    override fun updateAdminNameStream(name: String) = backing.updateAdminNameStream(name)
    /**
     * updateYouYouStream and updateYouYouStreamIDs have no matching getters in this class; they
     * only write into the store.
     */
    override fun updateYouYouStream(streams: List<Stream>) = backing.updateYouYouStream(streams)
    override fun updateYouYouStreamIDs(ids: List<String>) = backing.updateYouYouStreamIDs(ids)

    /**
     * Copies the options so the caller's object is left unchanged. A non-null options.parameters
     * is kept, and only null falls back to backing. For example, options with parameters = null
     * run against this engine's store. The Result of the consumers function is returned as is.
     */
    override suspend fun changeVids(options: ChangeVidsOptions): Result<Unit> =
        com.zenterex.sdk.consumers.changeVids(
            options.copy(parameters = options.parameters ?: backing),
        )
}
