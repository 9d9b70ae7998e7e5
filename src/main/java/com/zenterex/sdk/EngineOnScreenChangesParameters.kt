/*
 * Lets code written against the on-screen-change and stream-reorder interfaces work on a single
 * ZenterexParameters object. Flags and update callbacks are taken straight from that object. Every
 * stream, participant, ID and sound accessor is forwarded to one EngineReorderStreamsParameters
 * built over the same object when the wrapper is constructed. Both paths reach the same backing
 * instance, so the only state this class holds is the backing and delegate references.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.ChangeVidsOptions
import com.zenterex.sdk.consumers.OnScreenChangesParameters
import com.zenterex.sdk.consumers.ReorderStreamsOptions
import com.zenterex.sdk.consumers.ReorderStreamsParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.Participant
import com.zenterex.sdk.model.Stream

/**
 * Adapts one ZenterexParameters instance to both the on-screen-change and stream-reorder
 * contracts. Flags and callbacks are read from the backing object on every access, so changes made
 * there are seen immediately.
 */
class EngineOnScreenChangesParameters(private val backing: ZenterexParameters) : OnScreenChangesParameters, ReorderStreamsParameters {
    /**
     * Built once per wrapper and shared by all the list and ID accessors below, so any state it
     * keeps is common to them; reorderStreams does not use it and builds its own adapter on each
     * call.
     */
    private val delegate = EngineReorderStreamsParameters(backing)

    override val eventType: EventType get() = backing.eventType
    override val shareScreenStarted: Boolean get() = backing.shareScreenStarted
    override val shared: Boolean get() = backing.shared
    override val addForBasic: Boolean get() = backing.addForBasic
    /**
     * Callbacks are fetched on each read, so a caller that stores the returned function keeps the
     * one present at that moment, not any later replacement in backing.
     */
    override val updateMainHeightWidth: (Double) -> Unit get() = backing.updateMainHeightWidth
    override val updateAddForBasic: (Boolean) -> Unit get() = backing.updateAddForBasic
    override val itemPageLimit: Int get() = backing.itemPageLimit
    override val updateItemPageLimit: (Int) -> Unit get() = backing.updateItemPageLimit
    // Rebinds the options to this engine's parameters and rethrows a failed reorder.
    override val reorderStreams: (suspend (ReorderStreamsOptions) -> Unit) get() = { options ->
        com.zenterex.sdk.consumers.reorderStreams(options.copy(parameters = EngineReorderStreamsParameters(backing))).getOrThrow()
    }
    /**
     * Returns a new wrapper on every read, so two reads are never the same object, but both read
     * current values from the same backing parameters.
     */
    override val updatedAllParams: OnScreenChangesParameters get() = EngineOnScreenChangesParameters(backing)

    /**
     * Getters return whatever the delegate returns with no filtering or fallback here, so empty
     * lists or strings pass through unchanged.
     */
    override fun getAllVideoStreams(): List<Stream> = delegate.getAllVideoStreams()
    override fun getParticipants(): List<Participant> = delegate.getParticipants()
    override fun getOldAllStreams(): List<Stream> = delegate.getOldAllStreams()
    override fun getScreenId(): String = delegate.getScreenId()
    override fun getAdminVidID(): String = delegate.getAdminVidID()
    override fun getNewLimitedStreams(): List<Stream> = delegate.getNewLimitedStreams()
    override fun getNewLimitedStreamsIDs(): List<String> = delegate.getNewLimitedStreamsIDs()
    override fun getActiveSounds(): List<String> = delegate.getActiveSounds()
    override fun getScreenShareIDStream(): String = delegate.getScreenShareIDStream()
    override fun getScreenShareNameStream(): String = delegate.getScreenShareNameStream()
    override fun getAdminIDStream(): String = delegate.getAdminIDStream()
    override fun getAdminNameStream(): String = delegate.getAdminNameStream()
    /**
     * Update methods forward straight to the delegate; this class neither checks nor copies the
     * lists or strings it is given.
     */
    override fun updateAllVideoStreams(streams: List<Stream>) = delegate.updateAllVideoStreams(streams)
    override fun updateParticipants(participants: List<Participant>) = delegate.updateParticipants(participants)
    override fun updateOldAllStreams(streams: List<Stream>) = delegate.updateOldAllStreams(streams)
    override fun updateScreenId(id: String) = delegate.updateScreenId(id)
    override fun updateAdminVidID(id: String) = delegate.updateAdminVidID(id)
    override fun updateNewLimitedStreams(streams: List<Stream>) = delegate.updateNewLimitedStreams(streams)
    override fun updateNewLimitedStreamsIDs(ids: List<String>) = delegate.updateNewLimitedStreamsIDs(ids)
    override fun updateActiveSounds(sounds: List<String>) = delegate.updateActiveSounds(sounds)
    override fun updateScreenShareIDStream(id: String) = delegate.updateScreenShareIDStream(id)
    override fun updateScreenShareNameStream(name: String) = delegate.updateScreenShareNameStream(name)
    override fun updateAdminIDStream(id: String) = delegate.updateAdminIDStream(id)
    override fun updateAdminNameStream(name: String) = delegate.updateAdminNameStream(name)
    override fun updateYouYouStream(streams: List<Stream>) = delegate.updateYouYouStream(streams)
    override fun updateYouYouStreamIDs(ids: List<String>) = delegate.updateYouYouStreamIDs(ids)
    /**
     * A failure comes back inside the Result instead of being thrown, unlike reorderStreams, which
     * rethrows it through getOrThrow.
     */
    override suspend fun changeVids(options: ChangeVidsOptions): Result<Unit> = delegate.changeVids(options)
}
