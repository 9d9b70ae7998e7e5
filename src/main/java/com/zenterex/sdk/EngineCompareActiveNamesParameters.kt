/*
 * Adapts a shared ZenterexParameters object to the CompareActiveNamesParameters and
 * TriggerParameters interfaces. The active-name properties are read from the backing object on
 * every access, and the trigger-related members are forwarded to one EngineTriggerParameters built
 * over that same object. The trigger lambda unwraps the Result from the consumers' trigger
 * function, so a failure surfaces as a thrown exception.
 */
package com.zenterex.sdk

import com.zenterex.sdk.consumers.AutoAdjustOptions
import com.zenterex.sdk.consumers.CompareActiveNamesParameters
import com.zenterex.sdk.consumers.TriggerOptions
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.methods.ZenterexParameters

class EngineCompareActiveNamesParameters(
    private val backing: ZenterexParameters
) : CompareActiveNamesParameters, TriggerParameters {
    /**
     * Built once, when the adapter is constructed, and over the same backing object, so each
     * forwarded trigger member below reads through it.
     */
    private val triggerDelegate = EngineTriggerParameters(backing)

    /**
     * The backing list is returned with no copy made here, so callers that edit it act on the
     * engine's list.
     */
    override val activeNames: MutableList<String>
        get() = backing.activeNames

    override val prevActiveNames: List<String>
        get() = backing.prevActiveNames

    // Re-binds the trigger options to parameters backed by this engine's state.
    override val trigger: suspend (TriggerOptions) -> Unit
        get() = { options ->
            val resolved = options.copy(parameters = EngineTriggerParameters(backing))
            com.zenterex.sdk.consumers.trigger(resolved).getOrThrow()
        }

    /**
     * Stores the given list reference as the new previous names; the next prevActiveNames read
     * returns it.
     */
    override val updatePrevActiveNames: (List<String>) -> Unit
        get() = { names ->
            backing.prevActiveNames = names
        }

    /**
     * Returns the adapter itself rather than a snapshot; because every getter reads the backing
     * object, a reread sees current values.
     */
    override val updatedAllParams: CompareActiveNamesParameters
        get() = this

    override val socket get() = triggerDelegate.socket
    override val localSocket get() = triggerDelegate.localSocket
    override val roomName get() = triggerDelegate.roomName
    override val screenStates get() = triggerDelegate.screenStates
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
     * Passes the delegate's Result back as is; unlike trigger, a failure is not thrown here.
     */
    override suspend fun autoAdjust(options: AutoAdjustOptions): Result<List<Int>> {
        return triggerDelegate.autoAdjust(options)
    }
}
