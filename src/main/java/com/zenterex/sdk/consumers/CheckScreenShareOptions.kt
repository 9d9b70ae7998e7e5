/*
 * Wraps the parameters; checkScreenShare reads updatedAllParams from them rather than using them
 * directly.
 */
package com.zenterex.sdk.consumers

data class CheckScreenShareOptions(
    val parameters: CheckScreenShareParameters,
)
