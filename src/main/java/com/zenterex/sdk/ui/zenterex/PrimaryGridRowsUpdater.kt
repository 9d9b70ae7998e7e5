/*
 * Gives an (Int) -> Unit callback that forwards every value to this display's updateGridRows.
 */
package com.zenterex.sdk.ui.zenterex

internal fun primaryGridRowsUpdater(display: DisplayState): (Int) -> Unit = display::updateGridRows
