package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.UpdateRecordingParameters

class UpdateRecordingParametersAdapter(
    state: ZenterexGenericState,
) : BaseRePortParameters<UpdateRecordingParameters>(state),
    UpdateRecordingParameters by state.parameters {
    override val updateRecordingProgressTime: (String) -> Unit = RecordResumeTimerUpdateRecordingProgressTime(state.recording)
    override val updateRecordPaused: (Boolean) -> Unit = UpdateRecordPaused(state.recording)
    override val updateRecordResumed: (Boolean) -> Unit = UpdateRecordResumed(state.recording)
    override val updateIsRecordingModalVisible: (Boolean) -> Unit = { state.modals.updateIsRecordingModalVisible(it) }

    override val updatedAllParams: UpdateRecordingParameters get() = this
}
