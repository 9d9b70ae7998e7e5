/*
 * Settings for AudioCard; name defaults to the participant's name, or to an empty string when that
 * name is missing.
 */
package com.zenterex.sdk.ui.components.display

import com.zenterex.sdk.model.Participant

data class AudioCardOptions(
    val participant: Participant?,
    val name: String = participant?.name ?: "",
    val backgroundColor: Long = 0xFF2C678F,
    val showWaveform: Boolean = true,
    val onToggleAudio: () -> Unit = {},
    val onToggleVideo: () -> Unit = {},
)
