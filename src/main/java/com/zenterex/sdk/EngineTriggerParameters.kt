/*
 * Adapts a ZenterexParameters store to TriggerParameters. Fields are read live from the store, and
 * the three update methods write the timestamps and the readjust count back into it. autoAdjust is
 * answered by the store's own autoAdjust.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.AutoAdjustOptions
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.EventType
import com.zenterex.sdk.model.ShowAlert
import com.zenterex.sdk.socket.SocketManager

class EngineTriggerParameters(
    private val backing: ZenterexParameters,
) : TriggerParameters {
    override val socket: SocketManager? get() = backing.socket
    override val localSocket: SocketManager? get() = backing.localSocket
    override val roomName: String get() = backing.roomName
    override val screenStates: List<Any> get() = backing.screenStates
    override val participants: List<Any> get() = backing.participants
    override val updateDateState: Int? get() = backing.updateDateState
    override val lastUpdate: Int? get() = backing.lastUpdate
    override val nForReadjust: Int? get() = backing.nForReadjust
    override val eventType: EventType get() = backing.eventType
    override val shared: Boolean get() = backing.shared
    override val shareScreenStarted: Boolean get() = backing.shareScreenStarted
    override val whiteboardStarted: Boolean get() = backing.whiteboardStarted
    override val whiteboardEnded: Boolean get() = backing.whiteboardEnded
    override val showAlert: ShowAlert? get() = backing.showAlert

    /**
     * A null timestamp is passed to the store unchanged, whereas updateNForReadjust takes only a
     * non-null Int.
     */
    override fun updateUpdateDateState(timestamp: Int?) {
        backing.updateUpdateDateState(timestamp)
    }

    override fun updateLastUpdate(lastUpdate: Int?) {
        backing.updateLastUpdate(lastUpdate)
    }

    override fun updateNForReadjust(nForReadjust: Int) {
        backing.updateNForReadjust(nForReadjust)
    }

    /**
     * The options go to the store untouched, and its Result, success or failure, is returned as
     * is.
     */
    override suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>> =
        backing.autoAdjust(options)
}
