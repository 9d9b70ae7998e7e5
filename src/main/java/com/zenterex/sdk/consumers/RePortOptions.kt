package com.zenterex.sdk.consumers

/**
 * Options for [rePort].
 *
 * @property restart Send the layout even when nothing changed (a recording that just started or
 * resumed).
 */
data class RePortOptions(
    val restart: Boolean = false,
    val parameters: RePortParameters,
)
