package com.zenterex.sdk.consumers

/**
 * Options for [checkScreenShare].
 */
data class CheckScreenShareOptions(
    val parameters: CheckScreenShareParameters,
)
