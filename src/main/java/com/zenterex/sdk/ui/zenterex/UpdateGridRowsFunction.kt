package com.zenterex.sdk.ui.zenterex

/** Exposes [DisplayState.updateGridRows] as a callback. */
fun DisplayState.updateGridRowsFunction(): (Int) -> Unit = { newValue -> updateGridRows(newValue) }
