/*
 * Configures the column count, the spacing in dp between cells, and the container style.
 */
package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle

data class GridOptions(
    val columns: Int = 2,
    val spacing: Float = 4f,
    val style: ComponentStyle = ComponentStyle(),
)
