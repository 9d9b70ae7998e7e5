/*
 * Single count argument for calculateRowsAndColumns, which rejects negative values.
 */
package com.zenterex.sdk.consumers

data class CalculateRowsAndColumnsOptions(
    val n: Int,
)
