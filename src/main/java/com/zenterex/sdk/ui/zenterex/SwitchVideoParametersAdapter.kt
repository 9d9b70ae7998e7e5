package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoParameters

class SwitchVideoParametersAdapter(
    parameters: ZenterexParameters,
    private val state: ZenterexGenericState,
) : SwitchVideoParameters by parameters {
    override val updateIsMediaSettingsModalVisible: (Boolean) -> Unit = { state.modals.updateIsMediaSettingsModalVisible(it) }
    override val updatedAllParams: SwitchVideoParameters get() = this
}
