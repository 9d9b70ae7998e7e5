/*
 * Current and previous active-name lists, plus the trigger and setter that compareActiveNames
 * uses.
 */
package com.zenterex.sdk.consumers

interface CompareActiveNamesParameters : TriggerParameters {
    val activeNames: List<String>

    val prevActiveNames: List<String>

    val trigger: suspend (TriggerOptions) -> Unit
    val updatePrevActiveNames: (List<String>) -> Unit

    val updatedAllParams: CompareActiveNamesParameters
}
