/*
 * Groups four boolean flags and a list of active sound strings into one value.
 */
package com.zenterex.sdk.methods.utils.mini_audio_player

data class MiniAudioPlayerState(
    val showWaveModal: Boolean,
    val isMuted: Boolean,
    val autoWaveCheck: Boolean,
    val consLow: Boolean,
    val activeSounds: List<String>,
)
