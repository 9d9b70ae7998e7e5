package com.zenterex.sdk.consumers

/**
 * Options for [compareActiveNames].
 *
 * @property restart Send the layout even when the names did not change.
 */
data class CompareActiveNamesOptions(
    val restart: Boolean = false,
    val parameters: CompareActiveNamesParameters,
)
