/*
 * Returns a callback bound to this display that passes each Int to updateAltGridRows.
 */
package com.zenterex.sdk.ui.zenterex

internal fun primaryAltGridRowsUpdater(display: DisplayState): (Int) -> Unit = display::updateAltGridRows
