package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.ConfirmRecordingParameters

/**
 * confirmRecording's parameters: the recording settings as the modal left them in the store;
 * the confirmation is mirrored so the modal's start button follows.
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
