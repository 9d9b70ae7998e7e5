/*
 * Wraps display::updateGridCols as an (Int) -> Unit callback tied to that one display instance.
 */
package com.zenterex.sdk.ui.zenterex

internal fun primaryGridColsUpdater(display: DisplayState): (Int) -> Unit = display::updateGridCols
