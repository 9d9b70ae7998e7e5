/*
 * Adapts ZenterexParameters and the shared UI state to the all-members interfaces. Every
 * screen-change member is forwarded to an EngineOnScreenChangesParameters built on the same
 * parameters, and updatedAllParams returns this same instance.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.EngineOnScreenChangesParameters
import com.zenterex.sdk.consumers.OnScreenChangesParameters
import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.model.AllMembersParameters
import com.zenterex.sdk.model.AllMembersRestParameters

class ZenterexAllMembersParameters(
    private val parameters: ZenterexParameters,
    val state: ZenterexGenericState,
) : AllMembersParameters,
    AllMembersRestParameters,
    OnScreenChangesParameters by EngineOnScreenChangesParameters(parameters) {
    override val updatedAllParams: ZenterexAllMembersParameters get() = this
}
