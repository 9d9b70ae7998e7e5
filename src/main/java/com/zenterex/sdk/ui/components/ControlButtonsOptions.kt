/*
 * Configures the button list, layout direction, container style and whether names show as labels;
 * the defaults give an empty horizontal row with labels on.
 */
package com.zenterex.sdk.ui.components

import com.zenterex.sdk.ui.ComponentStyle
import com.zenterex.sdk.ui.LayoutDirection
import com.zenterex.sdk.ui.components.display.ControlButton

data class ControlButtonsOptions(
    val buttons: List<ControlButton> = emptyList(),
    val direction: LayoutDirection = LayoutDirection.Horizontal,
    val style: ComponentStyle = ComponentStyle(),
    val showLabels: Boolean = true,
)
