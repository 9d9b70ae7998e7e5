package com.zenterex.sdk.methods.stream_methods

/** videoPreference is the device id of the camera to switch to. */
data class SwitchVideoOptions(
    val videoPreference: String,
    val switchVideoParameters: SwitchVideoParameters,
)
