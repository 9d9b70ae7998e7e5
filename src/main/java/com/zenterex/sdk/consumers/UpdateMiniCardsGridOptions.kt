/*
 * Groups the row, column, flag and actual-row inputs of a grid update.
 */
package com.zenterex.sdk.consumers

data class UpdateMiniCardsGridOptions(
    val rows: Int,
    val cols: Int,
    val defal: Boolean,
    val actualRows: Int,
)
