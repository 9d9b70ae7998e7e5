/*
 * Works out how many streams fit on a page and the grid shape, returning [count, rows, cols], and
 * records whether the grid is exactly full.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

fun getEstimate(options: GetEstimateOptions): Result<List<Int>> = runCatching {
    val parameters = options.parameters
    val share = parameters.shareScreenStarted || parameters.shared
    val limit = if (share) parameters.screenPageLimit else parameters.fixedPageLimit
    // The count is capped by screenPageLimit while sharing and by fixedPageLimit otherwise;
    // negative input becomes 0.
    val n = options.n.coerceAtMost(limit).coerceAtLeast(0)

    val rowsAndCols = parameters.calculateRowsAndColumns(CalculateRowsAndColumnsOptions(n)).getOrThrow()
    var rows = rowsAndCols[0]
    var cols = rowsAndCols[1]
    if (n > 0) {
        // Chat uses one row. Sharing uses one column on wide screens and one row otherwise. On
        // small screens a wider-than-tall grid is flipped.
        when {
            parameters.eventType == EventType.CHAT -> {
                rows = 1
                cols = n
            }
            share -> {
                if (parameters.isWideScreen()) {
                    rows = n
                    cols = 1
                } else {
                    rows = 1
                    cols = n
                }
            }
            !parameters.isWideScreen() && !parameters.isMediumScreen() && cols > rows -> {
                val swap = rows
                rows = cols
                cols = swap
            }
        }
    }

    // For example, n=4 in a 2x2 grid sets it true, while n=3 in a 2x2 grid sets it false.
    parameters.updateRemoveAltGrid(rows * cols == n)
    listOf(n, rows, cols)
}
