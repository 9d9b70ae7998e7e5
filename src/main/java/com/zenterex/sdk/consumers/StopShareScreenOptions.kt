/*
 * Wraps the parameters for stopShareScreen.
 */
package com.zenterex.sdk.consumers

data class StopShareScreenOptions(
    val parameters: StopShareScreenParameters,
)
