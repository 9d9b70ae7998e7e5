package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.ZenterexParameters
import com.zenterex.sdk.methods.stream_methods.SwitchAudioParameters

/**
 * The media-settings switch's parameters: the store, with the media-settings modal closing
 * through the modal mirror.
 */
class SwitchAudioParametersAdapter(
    parameters: ZenterexParameters,
    private val state: ZenterexGenericState,
) : SwitchAudioParameters by parameters {
    override val updatedAllParams: SwitchAudioParameters get() = this
}
