/*
 * Hands out display::updateGridSizes as a callback, so each GridSizes value reaches that display.
 */
package com.zenterex.sdk.ui.zenterex

internal fun primaryGridSizesUpdater(display: DisplayState): (com.zenterex.sdk.consumers.GridSizes) -> Unit =
    display::updateGridSizes
