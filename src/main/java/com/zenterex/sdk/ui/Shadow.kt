/*
 * Holds the values describing a drop shadow: color, x and y offsets, and blur radius.
 */
package com.zenterex.sdk.ui

data class Shadow(
    val color: Color,
    val offsetX: Float,
    val offsetY: Float,
    val blurRadius: Float
)
