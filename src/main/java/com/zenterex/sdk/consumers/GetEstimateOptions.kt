package com.zenterex.sdk.consumers

/**
 * Options for [getEstimate].
 *
 * @property n Number of cards wanted.
 */
data class GetEstimateOptions(
    val n: Int,
    val parameters: GetEstimateParameters,
)
