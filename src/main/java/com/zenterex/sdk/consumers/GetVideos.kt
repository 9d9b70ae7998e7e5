package com.zenterex.sdk.consumers

/**
 * Drops the video streams whose producer no participant has any more (the local user's own
 * stream and the host's video, adminVidID, always stay), keeping the list before the change as
 * oldAllStreams.
 */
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
