package com.zenterex.sdk.consumers

import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Rows and columns for [CalculateRowsAndColumnsOptions.n] cards, as [rows, cols]: the columns of
 * the smallest square that holds them, then as few rows as fit them (1 -> 1x1, 2 -> 1x2,
 * 5 -> 2x3, 12 -> 3x4; 0 -> 0x0).
 */
fun calculateRowsAndColumns(options: CalculateRowsAndColumnsOptions): Result<List<Int>> = runCatching {
    val n = options.n
    require(n >= 0) { "Number of cards must not be negative: $n" }
    if (n == 0) {
        listOf(0, 0)
    } else {
        val cols = ceil(sqrt(n.toDouble())).toInt()
        val rows = ceil(n.toDouble() / cols).toInt()
        listOf(rows, cols)
    }
}
