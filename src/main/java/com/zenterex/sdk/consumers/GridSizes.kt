/*
 * Groups a primary and an alternate grid width and height in one value.
 */
package com.zenterex.sdk.consumers

data class GridSizes(
    val gridWidth: Int,
    val gridHeight: Int,
    val altGridWidth: Int,
    val altGridHeight: Int,
)
