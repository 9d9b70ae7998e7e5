package com.zenterex.sdk.methods.stream_methods

/** audioPreference is the device id of the microphone to switch to. */
data class SwitchAudioOptions(
    val audioPreference: String,
    val switchAudioParameters: SwitchAudioParameters,
)
