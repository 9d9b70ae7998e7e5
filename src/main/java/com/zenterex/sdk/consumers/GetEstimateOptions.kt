/*
 * Input for getEstimate: the stream count and the layout state.
 */
package com.zenterex.sdk.consumers

data class GetEstimateOptions(
    val n: Int,
    val parameters: GetEstimateParameters,
)
