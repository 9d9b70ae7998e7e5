/*
 * Builds the video, alternate video and audio switch parameter objects for a ZenterexGenericState
 * by wrapping the state's parameters, together with the state itself, in the matching adapter.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.methods.stream_methods.SwitchAudioParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoAltParameters
import com.zenterex.sdk.methods.stream_methods.SwitchVideoParameters

/**
 * Extension functions to create proper parameter adapters.
 */
fun ZenterexGenericState.createSwitchVideoParameters(): SwitchVideoParameters {
    // Every call constructs a new adapter, so separate callers never share one instance.
    return SwitchVideoParametersAdapter(parameters, this)
}

fun ZenterexGenericState.createSwitchVideoAltParameters(): SwitchVideoAltParameters {
    return SwitchVideoAltParametersAdapter(parameters, this)
}

fun ZenterexGenericState.createSwitchAudioParameters(): SwitchAudioParameters {
    return SwitchAudioParametersAdapter(parameters, this)
}
