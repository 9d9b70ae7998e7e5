/*
 * Groups control buttons with a direction and a location given as plain strings, plus a background
 * color.
 */
package com.zenterex.sdk.ui.components.display

data class ControlButtonsAltComponentOptions(
    val buttons: List<ControlButton>,
    val direction: String = "horizontal",
    val location: String = "center",
    val backgroundColor: Long = 0x00000000,
)
