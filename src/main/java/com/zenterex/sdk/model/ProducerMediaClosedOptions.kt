package com.zenterex.sdk.model

/**
 * Options for handling producer media closed.
 */
data class ProducerMediaClosedOptions(
    val producerId: String,
    val kind: String,
    val parameters: ProducerMediaClosedParameters,
)
