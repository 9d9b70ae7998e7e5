/*
 * Adapts a shared ZenterexParameters object to the CompareScreenStatesParameters and
 * TriggerParameters interfaces. Recording settings, screen states and active names come straight
 * from the backing object on each read, while the trigger-related members and updates go through
 * one EngineTriggerParameters built over that object. Unlike the active-names adapter, trigger
 * passes the caller's options on unchanged, so the parameters inside them are the caller's.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.AutoAdjustOptions
import com.zenterex.sdk.consumers.CompareScreenStatesParameters
import com.zenterex.sdk.consumers.ScreenState
import com.zenterex.sdk.consumers.TriggerOptions
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.methods.ZenterexParameters

class EngineCompareScreenStatesParameters(
    private val backing: ZenterexParameters
) : CompareScreenStatesParameters, TriggerParameters {
    private val triggerDelegate = EngineTriggerParameters(backing)

    /**
     * Read from the backing object on each access.
     */
    override val recordingDisplayType: String
        get() = backing.recordingDisplayType

    override val recordingVideoOptimized: Boolean
        get() = backing.recordingVideoOptimized

    override val screenStates: List<Any>
        get() = backing.screenStates

    /**
     * The backing list is returned with no copy made here, so changes made through it act on the
     * engine's list.
     */
    override val prevScreenStates: MutableList<ScreenState>
        get() = backing.prevScreenStates

    override val activeNames: MutableList<String>
        get() = backing.activeNames

    /**
     * The options go to the consumers' trigger function as received, with no rebinding, and
     * getOrThrow turns a failed Result into a thrown exception.
     */
    override val trigger: suspend (TriggerOptions) -> Unit
        get() = { options ->
            com.zenterex.sdk.consumers.trigger(options).getOrThrow()
        }

    /**
     * Returns the adapter itself; its getters read the backing object, so later reads see current
     * state.
     */
    override val updatedAllParams: CompareScreenStatesParameters
        get() = this

    override val socket get() = triggerDelegate.socket
    override val localSocket get() = triggerDelegate.localSocket
    override val roomName get() = triggerDelegate.roomName
    override val participants get() = triggerDelegate.participants
    override val updateDateState get() = triggerDelegate.updateDateState
    override val lastUpdate get() = triggerDelegate.lastUpdate
    override val nForReadjust get() = triggerDelegate.nForReadjust
    override val eventType get() = triggerDelegate.eventType
    override val shared get() = triggerDelegate.shared
    override val shareScreenStarted get() = triggerDelegate.shareScreenStarted
    override val whiteboardStarted get() = triggerDelegate.whiteboardStarted
    override val whiteboardEnded get() = triggerDelegate.whiteboardEnded
    override val showAlert get() = triggerDelegate.showAlert

    override fun updateUpdateDateState(timestamp: Int?) {
        triggerDelegate.updateUpdateDateState(timestamp)
    }

    override fun updateLastUpdate(lastUpdate: Int?) {
        triggerDelegate.updateLastUpdate(lastUpdate)
    }

    override fun updateNForReadjust(nForReadjust: Int) {
        triggerDelegate.updateNForReadjust(nForReadjust)
    }

    /**
     * Returns the delegate's Result unchanged, leaving failure handling to the caller.
     */
    override suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>> {
        return triggerDelegate.autoAdjust(options)
    }
}
