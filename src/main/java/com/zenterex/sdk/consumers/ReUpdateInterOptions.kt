package com.zenterex.sdk.consumers

/**
 * One speaker event: add or remove the name, whether to force, and the measured loudness.
 */
data class ReUpdateInterOptions(
    val name: String,
    val add: Boolean = false,
    val force: Boolean = false,
    val averageLoudness: Double = 127.0,
    val parameters: ReUpdateInterParameters,
)
