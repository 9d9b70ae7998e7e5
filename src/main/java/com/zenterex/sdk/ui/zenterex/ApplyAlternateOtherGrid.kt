/*
 * Copies the alternate-grid visibility flag onto the display state's addAltGridEnabled field.
 */
package com.zenterex.sdk.ui.zenterex

fun applyAlternateOtherGrid(
    display: DisplayState,
    shouldShowAlternateOtherGrid: Boolean,
) {
    display.addAltGridEnabled = shouldShowAlternateOtherGrid
}
