package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.ConfirmRecordingParameters

/**
 * Everything is delegated to parameters except the update, which also notifies state observers.
 */
class ConfirmRecordingParametersAdapter(
    private val state: ZenterexGenericState,
) : ConfirmRecordingParameters by state.parameters {
    override val updateConfirmedToRecord: (Boolean) -> Unit = { value ->
        state.parameters.updateConfirmedToRecord(value)
        state.notifyParametersChanged()
    }

    override val updatedAllParams: ConfirmRecordingParameters get() = this
}
