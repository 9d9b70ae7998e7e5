package com.zenterex.sdk.ui.zenterex

/** Exposes [DisplayState.updateAltGridRows] as a callback. */
fun DisplayState.updateAltGridRowsFunction(): (Int) -> Unit = { newValue -> updateAltGridRows(newValue) }
