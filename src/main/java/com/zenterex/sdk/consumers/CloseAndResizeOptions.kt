package com.zenterex.sdk.consumers

/**
 * Options for [closeAndResize].
 *
 * @property producerId The closed producer.
 * @property kind "audio", "video", or "screenshare" (also "screen").
 */
data class CloseAndResizeOptions(
    val producerId: String,
    val kind: String,
    val parameters: CloseAndResizeParameters,
)
