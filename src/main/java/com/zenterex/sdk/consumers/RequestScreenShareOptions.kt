/*
 * Wraps the parameters passed to a screen-share request.
 */
package com.zenterex.sdk.consumers

data class RequestScreenShareOptions(
    val parameters: RequestScreenShareParameters,
)
