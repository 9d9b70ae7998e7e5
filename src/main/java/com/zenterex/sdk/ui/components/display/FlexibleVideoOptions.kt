package com.zenterex.sdk.ui.components.display

import com.zenterex.sdk.ui.ZenteRexUIComponent

/**
 * Options of a [FlexibleVideo] grid: its size in dp, rows × columns, the tiles to place in order,
 * the background (ARGB) used on dark themes, and whether it is shown at all.
 */
data class FlexibleVideoOptions(
    val customWidth: Int,
    val customHeight: Int,
    val rows: Int,
    val columns: Int,
    val componentsToRender: List<ZenteRexUIComponent>,
    val showAspect: Boolean = true,
    val backgroundColor: Long = 0xFF1C1C1C,
)
