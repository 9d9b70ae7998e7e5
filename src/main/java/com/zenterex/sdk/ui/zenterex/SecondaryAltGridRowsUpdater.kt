/*
 * Bound callback forwarding each Int to the given display's updateAltGridRows, like
 * primaryAltGridRowsUpdater.
 */
package com.zenterex.sdk.ui.zenterex

internal fun secondaryAltGridRowsUpdater(display: DisplayState): (Int) -> Unit = display::updateAltGridRows
