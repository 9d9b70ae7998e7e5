package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.CompareActiveNamesOptions
import com.zenterex.sdk.consumers.CompareActiveNamesParameters
import com.zenterex.sdk.consumers.CompareScreenStatesOptions
import com.zenterex.sdk.consumers.CompareScreenStatesParameters
import com.zenterex.sdk.consumers.RePortOptions
import com.zenterex.sdk.methods.recording_methods.StartRecordingParameters

class StartRecordingParametersAdapter(
    state: ZenterexGenericState,
) : BaseRePortParameters<StartRecordingParameters>(state),
    StartRecordingParameters by state.parameters {
    override val updateRecordingProgressTime: (String) -> Unit = RecordStartTimerUpdateRecordingProgressTime(state.recording)
    override val updateRecordStarted: (Boolean) -> Unit = UpdateRecordStarted(state.recording)
    override val updateRecordPaused: (Boolean) -> Unit = UpdateRecordPaused(state.recording)
    override val updateRecordResumed: (Boolean) -> Unit = UpdateRecordResumed(state.recording)
    override val updateCanRecord: (Boolean) -> Unit = UpdateCanRecord(state.recording)
    override val updateClearedToRecord: (Boolean) -> Unit = UpdateClearedToRecord(state.recording)
    override val updateIsRecordingModalVisible: (Boolean) -> Unit = { state.modals.updateIsRecordingModalVisible(it) }

    override val compareActiveNames: suspend (CompareActiveNamesOptions) -> Unit = RePortCompareActiveNames(this)
    override val compareScreenStates: suspend (CompareScreenStatesOptions) -> Unit = RePortCompareScreenStates(this)
    override val rePort: suspend (RePortOptions) -> Unit = { options -> runRePort(options.copy(parameters = this)) }

    override fun createCompareActiveNamesParameters(): CompareActiveNamesParameters =
        super.createCompareActiveNamesParameters()

    override fun createCompareScreenStatesParameters(): CompareScreenStatesParameters =
        super.createCompareScreenStatesParameters()

    override val updatedAllParams: StartRecordingParameters get() = this
}
