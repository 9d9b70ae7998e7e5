/*
 * Extension functions on ZenterexGenericState that expose it as each recording-method parameter
 * type by wrapping it in the matching adapter.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.recording_methods.ConfirmRecordingParameters
import com.zenterex.sdk.methods.recording_methods.StartRecordingParameters
import com.zenterex.sdk.methods.recording_methods.StopRecordingParameters
import com.zenterex.sdk.methods.recording_methods.UpdateRecordingParameters

/**
 * Each call builds a new adapter around this same state instance.
 */
fun ZenterexGenericState.createConfirmRecordingParameters(): ConfirmRecordingParameters =
    ConfirmRecordingParametersAdapter(this)

fun ZenterexGenericState.createStartRecordingParameters(): StartRecordingParameters =
    StartRecordingParametersAdapter(this)

fun ZenterexGenericState.createUpdateRecordingParameters(): UpdateRecordingParameters =
    UpdateRecordingParametersAdapter(this)

fun ZenterexGenericState.createStopRecordingParameters(): StopRecordingParameters =
    StopRecordingParametersAdapter(this)
