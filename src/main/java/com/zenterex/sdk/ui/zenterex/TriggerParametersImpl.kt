/*
 * Exposes the owner's current state through the TriggerParameters interface, reading every value
 * from the owner on each access instead of holding copies. Most reads come from owner.parameters,
 * but roomName comes from owner.room and screenStates from owner.streams. Each update method
 * writes into owner.parameters and then calls owner.state.propagateParameterChanges(). Because the
 * getters always read live values, the same instance stays current for as long as the owner does.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.AutoAdjustOptions
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

/**
 * Implementation of [TriggerParameters] that provides a forwarding view into [BaseRePortParameters].
 * 
 * It forwards property access directly to the underlying parameters, ensuring consistency
 * between the reporter's internal state and external access.
 */
internal class TriggerParametersImpl(
    private val owner: BaseRePortParameters<*>,
) : TriggerParameters {

    override val socket: SocketManager? get() = owner.parameters.socket
    override val localSocket: SocketManager? get() = owner.parameters.localSocket
    /**
     * Unlike the neighbouring getters, this reads from owner.room rather than owner.parameters.
     */
    override val roomName: String get() = owner.room.roomName
    
    // Forward property values directly from owner - no local caching
    override val screenStates: List<Any> get() = owner.streams.screenStates
    override val participants: List<Any> get() = owner.parameters.participants
    override val updateDateState: Int? get() = owner.parameters.updateDateState
    override val lastUpdate: Int? get() = owner.parameters.lastUpdate
    override val nForReadjust: Int? get() = owner.parameters.nForReadjust
    override val eventType: EventType get() = owner.parameters.eventType
    override val shared: Boolean get() = owner.parameters.shared
    override val shareScreenStarted: Boolean get() = owner.parameters.shareScreenStarted
    override val whiteboardStarted: Boolean get() = owner.parameters.whiteboardStarted
    override val whiteboardEnded: Boolean get() = owner.parameters.whiteboardEnded
    override val showAlert: ShowAlert? get() = owner.parameters.showAlert

    /**
     * Writes to owner.parameters first and then calls propagateParameterChanges; the two updaters
     * below keep the same order.
     */
    override fun updateUpdateDateState(timestamp: Int?) {
        owner.parameters.updateUpdateDateState(timestamp)
        owner.state.propagateParameterChanges()
    }

    override fun updateLastUpdate(lastUpdate: Int?) {
        owner.parameters.updateLastUpdate(lastUpdate)
        owner.state.propagateParameterChanges()
    }

    override fun updateNForReadjust(nForReadjust: Int) {
        owner.parameters.updateNForReadjust(nForReadjust)
        owner.state.propagateParameterChanges()
    }

    /**
     * Forwards straight to owner.parameters and, unlike the updaters, does not call
     * propagateParameterChanges afterwards.
     */
    override suspend fun autoAdjust(options: AutoAdjustOptions) =
        owner.parameters.autoAdjust(options)

    /**
     * Returning this is enough, since every getter reads the owner live rather than a stored
     * snapshot.
     */
    override fun getUpdatedAllParams(): TriggerParameters = this
}
