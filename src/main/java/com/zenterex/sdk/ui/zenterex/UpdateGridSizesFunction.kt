package com.zenterex.sdk.ui.zenterex

import com.zenterex.sdk.consumers.GridSizes

/** Exposes [DisplayState.updateGridSizes] as a callback. */
fun DisplayState.updateGridSizesFunction(): (GridSizes) -> Unit = { sizes -> updateGridSizes(sizes) }
