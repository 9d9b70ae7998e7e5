/*
 * Settings for MiniCard: the displayed name, an ARGB background, and whether the tile is clipped
 * as a circle.
 */
package com.zenterex.sdk.ui.components.display

data class MiniCardOptions(
    val name: String,
    val backgroundColor: Long = 0xFF2C678F,
    val roundedImage: Boolean = false,
)
