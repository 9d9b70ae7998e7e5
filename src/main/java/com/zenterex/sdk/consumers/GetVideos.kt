/*
 * Keeps only video streams whose producer is still someone's video or screen id, the admin id, or
 * one of SELF_STREAM_IDS. The unfiltered list is saved as the old list first, and empty ids never
 * match.
 */
package com.zenterex.sdk.consumers

suspend fun getVideos(options: GetVideosOptions): Result<Unit> = runCatching {
    val live = options.participants
        .flatMap { listOf(it.videoID, it.screenID) }
        .filter { it.isNotEmpty() }
        .toMutableSet()
    options.adminVidID?.takeIf { it.isNotEmpty() }?.let { live += it }
    val kept = options.allVideoStreams.filter { it.producerId in live || it.producerId in SELF_STREAM_IDS }
    options.updateOldAllStreams(options.allVideoStreams)
    options.updateAllVideoStreams(kept)
}
