package com.zenterex.sdk.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Options for handling producer media paused.
 */
@StabilityInferred(parameters = 0)
data class ProducerMediaPausedOptions(
    val producerId: String,
    val kind: String,
    val name: String,
    val parameters: ProducerMediaPausedParameters,
)
