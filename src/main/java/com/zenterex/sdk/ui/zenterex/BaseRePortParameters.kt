package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineCompareActiveNamesParameters
import com.zenterex.sdk.EngineCompareScreenStatesParameters
import com.zenterex.sdk.consumers.CompareActiveNamesParameters
import com.zenterex.sdk.consumers.CompareScreenStatesParameters
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.methods.ZenterexParameters

/**
 * Base of the recording adapters: the store, the room and stream mirrors, and the parameter sets
 * the screen-report steps (trigger, compareActiveNames, compareScreenStates) are re-run with.
 * [T] is the adapter's own parameters type, returned live by updatedAllParams.
 */
abstract class BaseRePortParameters<T>(val state: ZenterexGenericState) {
    val parameters: ZenterexParameters get() = state.parameters
    val room: RoomState get() = state.room
    val streams: StreamsState get() = state.streams

    abstract val updatedAllParams: T

    /** A live trigger view over this adapter. */
    fun createTriggerParameters(): TriggerParameters = TriggerParametersImpl(this)

    open fun createCompareActiveNamesParameters(): CompareActiveNamesParameters =
        EngineCompareActiveNamesParameters(parameters)

    open fun createCompareScreenStatesParameters(): CompareScreenStatesParameters =
        EngineCompareScreenStatesParameters(parameters)
}
