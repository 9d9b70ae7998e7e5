/*
 * Serializable main recording settings; UserRecordingParams nests them and supplies their
 * fallbacks when reading from a map.
 */
package com.zenterex.sdk.model

import kotlinx.serialization.Serializable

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
