package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.StopRecordingParameters

class StopRecordingParametersAdapter(
    private val state: ZenterexGenericState,
) : StopRecordingParameters by state.parameters {
    override val updateRecordingProgressTime: (String) -> Unit = UpdateRecordingProgressTime(state.recording)
    override val updateRecordStarted: (Boolean) -> Unit = UpdateRecordStarted(state.recording)
    override val updateRecordPaused: (Boolean) -> Unit = UpdateRecordPaused(state.recording)
    override val updateRecordResumed: (Boolean) -> Unit = UpdateRecordResumed(state.recording)
    override val updateCanRecord: (Boolean) -> Unit = UpdateCanRecord(state.recording)
    override val updateShowRecordButtons: (Boolean) -> Unit = { state.recording.updateShowRecordButtons(it) }
    override val updateIsRecordingModalVisible: (Boolean) -> Unit = { state.modals.updateIsRecordingModalVisible(it) }
}
