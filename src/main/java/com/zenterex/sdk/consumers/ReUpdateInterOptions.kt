package com.zenterex.sdk.consumers

/**
 * Options for [reUpdateInter].
 *
 * @property name The participant whose loudness changed.
 * @property add True when they started speaking, false when they stopped.
 * @property force Reorder after the short interval instead of the normal one.
 * @property averageLoudness Their average loudness (0 to 255; above 127.5 counts as speaking).
 */
data class ReUpdateInterOptions(
    val name: String,
    val add: Boolean = false,
    val force: Boolean = false,
    val averageLoudness: Double = 127.0,
    val parameters: ReUpdateInterParameters,
)
