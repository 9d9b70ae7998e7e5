/*
 * Returns a callback bound to this display; each Int it receives goes to updateAltGridCols.
 */
package com.zenterex.sdk.ui.zenterex

internal fun primaryAltGridColsUpdater(display: DisplayState): (Int) -> Unit = display::updateAltGridCols
