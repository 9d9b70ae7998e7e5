/*
 * Sizes each card of a mini-card grid to fill the component's free area, then reports the rows,
 * columns and card size to either the default or the alternate grid slots through the callbacks.
 */
package com.zenterex.sdk.consumers

import kotlin.math.floor

suspend fun updateMiniCardsGridImpl(
    rows: Int,
    cols: Int,
    defal: Boolean,
    actualRows: Int,
    gridSizes: GridSizes,
    paginationDirection: String,
    paginationHeightWidth: Double,
    doPaginate: Boolean,
    componentSizes: ComponentSizes,
    eventType: String,
    updateGridRows: (Int) -> Unit,
    updateGridCols: (Int) -> Unit,
    updateAltGridRows: (Int) -> Unit,
    updateAltGridCols: (Int) -> Unit,
    updateGridSizes: (GridSizes) -> Unit,
) {
    var availableWidth = componentSizes.otherWidth
    var availableHeight = componentSizes.otherHeight

    if (doPaginate) {
        if (paginationDirection == "horizontal") {
            // Horizontal pagination takes height; any other direction takes width.
            availableHeight -= paginationHeightWidth
        } else {
            availableWidth -= paginationHeightWidth
        }
    }

    val isChatEvent = eventType.contains("chat", ignoreCase = true)
    // Chat events pack cards with no gap.
    val cardSpacing = if (isChatEvent) 0 else 3
    val totalSpacingH = (cols - 1) * cardSpacing
    val totalSpacingV = (actualRows - 1) * cardSpacing

    val cardWidth = if (cols != 0 && actualRows != 0) {
        // Example: width 300, 3 cols and gap 3 give floor((300 - 6) / 3) = 98; zero rows or cols
        // yield 0 instead of dividing.
        floor((availableWidth - totalSpacingH) / cols).toInt()
    } else {
        0
    }
    val cardHeight = if (cols != 0 && actualRows != 0) {
        // Height is divided by actualRows, not rows.
        floor((availableHeight - totalSpacingV) / actualRows).toInt()
    } else {
        0
    }

    // Only the chosen slot's size pair changes; the other pair is copied from gridSizes.
    if (defal) {
        updateGridRows(rows)
        updateGridCols(cols)
        updateGridSizes(
            GridSizes(
                cardWidth,
                cardHeight,
                gridSizes.altGridWidth,
                gridSizes.altGridHeight,
            ),
        )
    } else {
        updateAltGridRows(rows)
        updateAltGridCols(cols)
        updateGridSizes(
            GridSizes(
                gridSizes.gridWidth,
                gridSizes.gridHeight,
                cardWidth,
                cardHeight,
            ),
        )
    }
}
