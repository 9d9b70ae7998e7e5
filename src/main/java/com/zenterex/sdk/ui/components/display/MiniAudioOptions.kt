/*
 * Settings for a small audio tile: a name, visibility, an ARGB background, and rounded-image and
 * waveform flags.
 */
package com.zenterex.sdk.ui.components.display

data class MiniAudioOptions(
    val name: String,
    val visible: Boolean = true,
    val backgroundColor: Long = 0xFF2C678F,
    val roundedImage: Boolean = false,
    val showWaveform: Boolean = false,
)
