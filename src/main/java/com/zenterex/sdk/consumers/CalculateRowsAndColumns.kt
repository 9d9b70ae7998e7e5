/*
 * Sizes a near-square grid for n cards as [rows, cols]; a negative n yields a failed Result.
 */
package com.zenterex.sdk.consumers

import kotlin.math.ceil
import kotlin.math.sqrt

fun calculateRowsAndColumns(options: CalculateRowsAndColumnsOptions): Result<List<Int>> = runCatching {
    val n = options.n
    require(n >= 0) { "Number of cards must not be negative: $n" }
    if (n == 0) {
        listOf(0, 0)
    } else {
        // For n = 7: cols = ceil(2.65) = 3 and rows = ceil(7 / 3) = 3.
        val cols = ceil(sqrt(n.toDouble())).toInt()
        val rows = ceil(n.toDouble() / cols).toInt()
        listOf(rows, cols)
    }
}
