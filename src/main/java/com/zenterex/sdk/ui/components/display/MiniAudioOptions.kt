package com.zenterex.sdk.ui.components.display

/**
 * Options of a [MiniAudio] tile: the participant's name, the ARGB background, whether the tile is
 * round and shows the animated waveform, and whether it is shown at all.
 */
data class MiniAudioOptions(
    val name: String,
    val visible: Boolean = true,
    val backgroundColor: Long = 0xFF2C678F,
    val roundedImage: Boolean = false,
    val showWaveform: Boolean = false,
)
