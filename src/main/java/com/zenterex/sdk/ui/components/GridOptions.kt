package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

/** Options of a [Grid]: columns per row, gap between cells and the grid's style. */
data class GridOptions(
    val columns: Int = 2,
    val spacing: Float = 4f,
    val style: ComponentStyle = ComponentStyle(),
)
