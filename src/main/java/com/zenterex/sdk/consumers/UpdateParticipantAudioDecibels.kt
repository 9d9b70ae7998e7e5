package com.zenterex.sdk.consumers

/**
 * Mutates options.audioDecibels in place; at most the first entry with a matching name is updated.
 */
fun updateParticipantAudioDecibels(options: UpdateParticipantAudioDecibelsOptions) {
    // Find the entry matching name, if it exists
    val existing = options.audioDecibels.firstOrNull { it.name == options.name }

    // If it exists, update in-place
    if (existing != null) {
        existing.averageLoudness = options.averageLoudness
    } else {
        // If it doesn't exist, add a new record
        options.audioDecibels.add(
            AudioDecibels(name = options.name, averageLoudness = options.averageLoudness)
        )
    }

    // Update the state with the modified list
    options.updateAudioDecibels(options.audioDecibels.toList())
}
