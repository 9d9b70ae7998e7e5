package com.zenterex.sdk.consumers

/**
 * Options for a screen-share request.
 */
data class RequestScreenShareOptions(
    val parameters: RequestScreenShareParameters,
)
