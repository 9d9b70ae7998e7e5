/*
 * kind "audio" and kind "screenshare" or "screen" get their own handling; any other value is
 * handled as a video closure.
 */
package com.zenterex.sdk.consumers

data class CloseAndResizeOptions(
    val producerId: String,
    val kind: String,
    val parameters: CloseAndResizeParameters,
)
