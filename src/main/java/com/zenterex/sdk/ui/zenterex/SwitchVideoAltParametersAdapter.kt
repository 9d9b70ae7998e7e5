package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltParameters

class SwitchVideoAltParametersAdapter(
    parameters: ZenterexParameters,
    private val state: ZenterexGenericState,
) : SwitchVideoAltParameters by parameters {
    override val updateIsMediaSettingsModalVisible: (Boolean) -> Unit = { state.modals.updateIsMediaSettingsModalVisible(it) }
    override val updatedAllParams: SwitchVideoAltParameters get() = this
}
