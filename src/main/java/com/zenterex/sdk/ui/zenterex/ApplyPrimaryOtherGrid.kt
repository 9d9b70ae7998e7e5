/*
 * Copies the primary-grid visibility flag onto the display state's addGridEnabled field.
 */
package com.zenterex.sdk.ui.zenterex

fun applyPrimaryOtherGrid(
    display: DisplayState,
    shouldShowPrimaryOtherGrid: Boolean,
) {
    display.addGridEnabled = shouldShowPrimaryOtherGrid
}
