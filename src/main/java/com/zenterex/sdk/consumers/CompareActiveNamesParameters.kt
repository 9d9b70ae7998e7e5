package com.zenterex.sdk.consumers

/**
 * Parameters for [compareActiveNames].
 */
interface CompareActiveNamesParameters : TriggerParameters {
    /** Names currently on screen. */
    val activeNames: List<String>

    /** Names on screen when the layout was last sent. */
    val prevActiveNames: List<String>

    val trigger: suspend (TriggerOptions) -> Unit
    val updatePrevActiveNames: (List<String>) -> Unit

    /** Parameters with the latest state. */
    val updatedAllParams: CompareActiveNamesParameters
}
