/*
 * Tracks whether a named participant is speaking. When a loud speaker's video is off the visible
 * page, it moves them to the front of the active sounds and reorders the streams, no more often
 * than the reorder interval allows. All errors come back as a failed Result.
 */
package com.zenterex.sdk.consumers

import com.zenterex.sdk.model.EventType

/**
 * Loudness at or below this value counts as silent unless the call is forced. The options default
 * of 127.0 is therefore silent.
 */
internal const val SILENT_LOUDNESS = 127.5

suspend fun reUpdateInter(options: ReUpdateInterOptions): Result<Unit> = runCatching {
    val parameters = options.parameters
    // Chat and broadcast events skip all speaker tracking.
    if (parameters.eventType == EventType.CHAT || parameters.eventType == EventType.BROADCAST) return@runCatching
    val name = options.name

    if (!options.add) {
        // Removal drops the name only if it is present, and never triggers a reorder.
        if (name in parameters.oldSoundIds) parameters.updateOldSoundIds(parameters.oldSoundIds - name)
        return@runCatching
    }
    // A quiet, unforced call returns before the name is recorded in oldSoundIds.
    if (options.averageLoudness <= SILENT_LOUDNESS && !options.force) return@runCatching
    if (name !in parameters.oldSoundIds) parameters.updateOldSoundIds(parameters.oldSoundIds + name)

    val reorder = parameters.reorderStreamsParameters
    val share = parameters.shareScreenStarted || parameters.shared
    val pageSize = if (share) parameters.screenPageLimit else parameters.itemPageLimit
    val videoID = parameters.participants.firstOrNull { it.name == name }?.videoID ?: ""
    // A participant with no known video id counts as in view, so no reorder happens. Otherwise the
    // id must be among the first pageSize limited ids; with pageSize 4, only the first four ids
    // are checked.
    val inView = videoID.isEmpty() || videoID in reorder.getNewLimitedStreamsIDs().take(pageSize)
    val now = System.currentTimeMillis()
    val interval = if (options.force) parameters.fastReorderInterval else parameters.reorderInterval
    // A reorder needs the speaker off the page and at least interval ms since the last reorder;
    // forced calls use the fast interval. The time is stored before reorderStreams runs.
    if (!inView && now - parameters.lastReorderTime >= interval) {
        reorder.updateActiveSounds(listOf(name) + reorder.getActiveSounds().filterNot { it == name })
        parameters.updateLastReorderTime(now)
        parameters.reorderStreams(ReorderStreamsOptions(add = false, screenChanged = true, parameters = reorder))
    }
}
