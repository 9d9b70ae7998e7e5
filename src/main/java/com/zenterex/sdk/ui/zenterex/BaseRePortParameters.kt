package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineCompareActiveNamesParameters
import com.zenterex.sdk.EngineCompareScreenStatesParameters
import com.zenterex.sdk.consumers.CompareActiveNamesParameters
import com.zenterex.sdk.consumers.CompareScreenStatesParameters
import com.zenterex.sdk.consumers.TriggerParameters
import com.zenterex.sdk.methods.ZenterexParameters

/**
 * The getters read from state on each access, so they always see its current sections.
 */
abstract class BaseRePortParameters<T>(val state: ZenterexGenericState) {
    val parameters: ZenterexParameters get() = state.parameters
    val room: RoomState get() = state.room
    val streams: StreamsState get() = state.streams

    /**
     * Each subclass supplies its own combined parameter view.
     */
    abstract val updatedAllParams: T

    fun createTriggerParameters(): TriggerParameters = TriggerParametersImpl(this)

    /**
     * Open so subclasses can swap in other comparison implementations.
     */
    open fun createCompareActiveNamesParameters(): CompareActiveNamesParameters =
        EngineCompareActiveNamesParameters(parameters)

    open fun createCompareScreenStatesParameters(): CompareScreenStatesParameters =
        EngineCompareScreenStatesParameters(parameters)
}
