package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * How many of [GetEstimateOptions.n] cards fit on a page and in which grid, as
 * [cards, rows, cols].
 *
 * A page holds at most screenPageLimit cards beside a screen share, else fixedPageLimit. A chat
 * room shows its cards in one row. Beside a share the cards make a strip: one column on a wide
 * screen (strip at the side), one row otherwise (strip below). Without a share a narrow
 * (portrait) screen turns the grid so it has more rows than columns. The alternate grid (the last,
 * partly filled row) is removed when the cards fill the grid exactly.
 */
fun getEstimate(options: GetEstimateOptions): Result<List<Int>> = runCatching {
    val parameters = options.parameters
    val share = parameters.shareScreenStarted || parameters.shared
    val limit = if (share) parameters.screenPageLimit else parameters.fixedPageLimit
    val n = options.n.coerceAtMost(limit).coerceAtLeast(0)

    val rowsAndCols = parameters.calculateRowsAndColumns(CalculateRowsAndColumnsOptions(n)).getOrThrow()
    var rows = rowsAndCols[0]
    var cols = rowsAndCols[1]
    if (n > 0) {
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

    parameters.updateRemoveAltGrid(rows * cols == n)
    listOf(n, rows, cols)
}
