package com.zenterex.sdk.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Options for handling producer media closed.
 */
@StabilityInferred(parameters = 0)
data class ProducerMediaClosedOptions(
    val producerId: String,
    val kind: String,
    val parameters: ProducerMediaClosedParameters,
)
