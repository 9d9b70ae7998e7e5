package com.zenterex.sdk.ui.components.display

import com.zenterex.sdk.webrtc.MediaStream

/**
 * Options of a [CardVideoDisplay]: the stream to show, the participant's name for its label, the
 * ARGB background and whether a local (front camera) view is mirrored.
 */
data class CardVideoDisplayOptions(
    val videoStream: MediaStream?,
    val name: String = "",
    val backgroundColor: Long = 0xFF1C1C1C,
    val doMirror: Boolean = false,
)
