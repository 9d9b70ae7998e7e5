/*
 * Same target as primaryGridColsUpdater: the returned callback calls updateGridCols on the
 * captured display.
 */
package com.zenterex.sdk.ui.zenterex

internal fun secondaryGridColsUpdater(display: DisplayState): (Int) -> Unit = display::updateGridCols
