package com.zenterex.sdk.ui.zenterex

/** Exposes [DisplayState.updateAltGridCols] as a callback. */
fun DisplayState.updateAltGridColsFunction(): (Int) -> Unit = { newValue -> updateAltGridCols(newValue) }
