package com.zenterex.sdk.consumers

/**
 * Options for [calculateRowsAndColumns].
 *
 * @property n Number of cards to lay out.
 */
data class CalculateRowsAndColumnsOptions(
    val n: Int,
)
