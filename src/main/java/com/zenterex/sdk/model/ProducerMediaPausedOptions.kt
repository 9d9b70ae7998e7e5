package com.zenterex.sdk.model

/**
 * Options for handling producer media paused.
 */
data class ProducerMediaPausedOptions(
    val producerId: String,
    val kind: String,
    val name: String,
    val parameters: ProducerMediaPausedParameters,
)
