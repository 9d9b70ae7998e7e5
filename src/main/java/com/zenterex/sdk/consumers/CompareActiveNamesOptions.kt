/*
 * restart makes compareActiveNames trigger even when the names are unchanged.
 */
package com.zenterex.sdk.consumers

data class CompareActiveNamesOptions(
    val restart: Boolean = false,
    val parameters: CompareActiveNamesParameters,
)
