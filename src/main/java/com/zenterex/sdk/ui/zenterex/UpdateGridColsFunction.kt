package com.zenterex.sdk.ui.zenterex

/** Exposes [DisplayState.updateGridCols] as a callback. */
fun DisplayState.updateGridColsFunction(): (Int) -> Unit = { newValue -> updateGridCols(newValue) }
