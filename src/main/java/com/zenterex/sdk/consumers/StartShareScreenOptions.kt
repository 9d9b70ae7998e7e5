package com.zenterex.sdk.consumers

/**
 * Options for starting the screen share.
 */
data class StartShareScreenOptions(
    val parameters: StartShareScreenParameters,
    val targetWidth: Int? = null,
    val targetHeight: Int? = null,
    val mediaProjectionData: Map<String, Any>? = null,
)
