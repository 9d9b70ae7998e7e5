package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineOnScreenChangesParameters
import com.zenterex.sdk.consumers.OnScreenChangesParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.AllMembersParameters
import com.zenterex.sdk.model.AllMembersRestParameters

/**
 * The UI's view of the store for the member-list events and the layout they trigger
 * (onScreenChanges). Every member reads the live store; [state] is the screen it belongs to.
 */
class ZenterexAllMembersParameters(
    private val parameters: ZenterexParameters,
    val state: ZenterexGenericState,
) : AllMembersParameters,
    AllMembersRestParameters,
    OnScreenChangesParameters by EngineOnScreenChangesParameters(parameters) {

    override val updatedAllParams: ZenterexAllMembersParameters get() = this
}
