package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.stream_methods.SwitchAudioParameters

class SwitchAudioParametersAdapter(
    parameters: ZenterexParameters,
    private val state: ZenterexGenericState,
) : SwitchAudioParameters by parameters {
    override val updatedAllParams: SwitchAudioParameters get() = this
}
