package com.zenterex.sdk.ui.components.display

/**
 * Options of the button bar: "horizontal" lays the buttons in a row (anything else, a column);
 * location "start", "end" or anything else (centre) places them along the bar.
 */
data class ControlButtonsAltComponentOptions(
    val buttons: List<ControlButton>,
    val direction: String = "horizontal",
    val location: String = "center",
    val backgroundColor: Long = 0x00000000,
)
