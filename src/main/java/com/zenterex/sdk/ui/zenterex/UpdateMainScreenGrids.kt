/*
 * Recomputes the main-screen mini-card grids once the other-component width is positive. It first
 * totals the rows actually occupied: each non-empty component list contributes at least one row,
 * and an empty list contributes none. Both grid updates receive that total and the same callbacks,
 * which write new rows, columns and grid sizes back into display.
 */
package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.GridSizes
import com.zenterex.sdk.consumers.updateMiniCardsGridImpl
import com.zenterex.sdk.ui.ZenteRexUIComponent

suspend fun updateMainScreenGrids(
    display: DisplayState,
    resolvedPrimaryComponents: List<ZenteRexUIComponent>,
    gridRows: Int,
    resolvedAlternateComponents: List<ZenteRexUIComponent>,
    altGridRows: Int,
    gridCols: Int,
    state: ZenterexGenericState,
    altGridCols: Int,
) {
    val totalActualRows =
        if (display.componentSizes.otherWidth > 0.0) {
            // Example: gridRows 0 with two primary components counts as 1, and altGridRows 3 with
            // no alternate components counts as 0, giving a total of 1.
            val primaryActualRows =
                if (resolvedPrimaryComponents.isNotEmpty()) gridRows.coerceAtLeast(1) else 0
            val altActualRows =
                if (resolvedAlternateComponents.isNotEmpty()) altGridRows.coerceAtLeast(1) else 0
            primaryActualRows + altActualRows
        } else {
            // A width of zero or less leaves both grids untouched.
            return
        }

    // Primary grid first, then the alternate grid, both sharing the total row count.
    updateMiniCardsGridImpl(
        gridRows,
        gridCols,
        true,
        totalActualRows,
        display.gridSizes,
        display.paginationDirection,
        display.paginationHeightWidth,
        display.doPaginate,
        display.componentSizes,
        state.room.eventType.name,
        { value: Int -> display.updateGridRows(value) },
        { value: Int -> display.updateGridCols(value) },
        { value: Int -> display.updateAltGridRows(value) },
        { value: Int -> display.updateAltGridCols(value) },
        { value: GridSizes -> display.updateGridSizes(value) },
    )

    // The false flag marks this call as the alternate grid, against true for the primary one.
    updateMiniCardsGridImpl(
        altGridRows,
        altGridCols,
        false,
        totalActualRows,
        display.gridSizes,
        display.paginationDirection,
        display.paginationHeightWidth,
        display.doPaginate,
        display.componentSizes,
        state.room.eventType.name,
        { value: Int -> display.updateGridRows(value) },
        { value: Int -> display.updateGridCols(value) },
        { value: Int -> display.updateAltGridRows(value) },
        { value: Int -> display.updateAltGridCols(value) },
        { value: GridSizes -> display.updateGridSizes(value) },
    )
}
