package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

/**
 * What a recording captures: media ("video" or "audio"), whose audio and video ("all", "onScreen",
 * "host"), the video layout type, whether it is optimized, the display type and whether an HLS
 * stream is added.
 */
@Serializable
data class MainSpecs(
    val mediaOptions: String,
    val audioOptions: String,
    val videoOptions: String,
    val videoType: String,
    val videoOptimized: Boolean,
    val recordingDisplayType: String,
    val addHLS: Boolean,
)
