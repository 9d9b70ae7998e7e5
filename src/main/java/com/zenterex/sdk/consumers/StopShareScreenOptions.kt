package com.zenterex.sdk.consumers

/**
 * Options for stopShareScreen.
 */
data class StopShareScreenOptions(
    val parameters: StopShareScreenParameters,
)
