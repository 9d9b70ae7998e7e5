package com.zenterex.sdk.consumers

/**
 * A participant's latest average loudness (0 to 255).
 */
data class AudioDecibels(
    val name: String,
    var averageLoudness: Double,
)
