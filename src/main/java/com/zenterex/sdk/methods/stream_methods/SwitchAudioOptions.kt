/*
 * The target microphone ID for switchAudio and the state it reads and updates.
 */
package com.zenterex.sdk.methods.stream_methods

data class SwitchAudioOptions(
    val audioPreference: String,
    val switchAudioParameters: SwitchAudioParameters,
)
