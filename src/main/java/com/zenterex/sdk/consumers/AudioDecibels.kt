/*
 * Pairs a name with an average loudness value that can be changed in place.
 */
package com.zenterex.sdk.consumers

data class AudioDecibels(
    val name: String,
    var averageLoudness: Double,
)
