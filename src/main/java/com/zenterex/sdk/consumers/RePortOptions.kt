/*
 * Restart flag for rePort, false by default, plus the parameters it reads.
 */
package com.zenterex.sdk.consumers

data class RePortOptions(
    val restart: Boolean = false,
    val parameters: RePortParameters,
)
