/*
 * Bundles one participant's name and loudness with the decibel list and the callback that stores a
 * new one.
 */
package com.zenterex.sdk.consumers

data class UpdateParticipantAudioDecibelsOptions(
    val name: String,
    val averageLoudness: Double,
    val audioDecibels: MutableList<AudioDecibels>,
    val updateAudioDecibels: (List<AudioDecibels>) -> Unit,
)
