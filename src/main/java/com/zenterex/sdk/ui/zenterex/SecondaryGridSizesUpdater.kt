/*
 * Returns display::updateGridSizes bound to the given display, matching what
 * primaryGridSizesUpdater returns.
 */
package com.zenterex.sdk.ui.zenterex

internal fun secondaryGridSizesUpdater(display: DisplayState): (com.zenterex.sdk.consumers.GridSizes) -> Unit =
    display::updateGridSizes
