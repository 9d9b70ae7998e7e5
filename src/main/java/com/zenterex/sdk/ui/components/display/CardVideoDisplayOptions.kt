/*
 * Settings for CardVideoDisplay; when videoStream is null the card shows only its name.
 */
package com.zenterex.sdk.ui.components.display

import com.zenterex.sdk.webrtc.MediaStream

data class CardVideoDisplayOptions(
    val videoStream: MediaStream?,
    val name: String = "",
    val backgroundColor: Long = 0xFF1C1C1C,
    val doMirror: Boolean = false,
)
