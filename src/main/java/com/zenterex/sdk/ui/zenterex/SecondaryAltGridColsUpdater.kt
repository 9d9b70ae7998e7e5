/*
 * Builds the same bound reference as primaryAltGridColsUpdater, sending Int values to
 * updateAltGridCols.
 */
package com.zenterex.sdk.ui.zenterex

internal fun secondaryAltGridColsUpdater(display: DisplayState): (Int) -> Unit = display::updateAltGridCols
