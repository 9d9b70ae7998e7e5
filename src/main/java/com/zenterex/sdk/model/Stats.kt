package com.zenterex.sdk.model

/**
 * Stats data class.
 *
 * Provides metadata and metrics for a specific statistic object.
 *
 * @property type The type of statistic.
 * @property timestamp The timestamp of the statistics.
 * @property id The identifier of the statistic object.
 * @property values Key-value pairs of statistics values.
 */
data class Stats(
    val type: String,
    val timestamp: Long,
    val id: String,
    val values: Map<String, Any?>,
)
