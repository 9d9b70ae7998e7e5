/*
 * Grid settings for a video layout: a custom size, row and column counts, the components to place,
 * an aspect flag and a background color.
 */
package com.zenterex.sdk.ui.components.display

import com.zenterex.sdk.ui.ZenteRexUIComponent

data class FlexibleVideoOptions(
    val customWidth: Int,
    val customHeight: Int,
    val rows: Int,
    val columns: Int,
    val componentsToRender: List<ZenteRexUIComponent>,
    val showAspect: Boolean = true,
    val backgroundColor: Long = 0xFF1C1C1C,
)
