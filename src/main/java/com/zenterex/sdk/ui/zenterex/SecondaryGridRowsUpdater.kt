/*
 * Same target as primaryGridRowsUpdater: the returned callback calls updateGridRows on the
 * captured display.
 */
package com.zenterex.sdk.ui.zenterex

internal fun secondaryGridRowsUpdater(display: DisplayState): (Int) -> Unit = display::updateGridRows
